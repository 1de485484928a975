/*
 * Shows a training class's schedule as a paged, pull-to-refresh list, and a toolbar toggle
 * switches the row style. initViews reads the class id from the launching intent before it builds
 * the list and its listeners. Each request goes through requestSchedule with the current
 * pageIndex. schedulesHandler receives the reply, updates pageIndex and hasNextPage, and either
 * replaces or appends adapter rows. Refresh resets pageIndex to 0 and load-more reuses it, so
 * these fields are the state the listeners and the handler share.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainScheduleAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainScheduleBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 【培训】 日程安排
 */

public class TrainScheduleActivity extends BaseRecyclerListActivity {

    /**
     * Holds the schedule rows. It is created in initRecyclerView and read by the item click, the
     * handler and setScheduleMode.
     */
    private TrainScheduleAdapter adapter;
    private String classId = "";
    /**
     * Zero-based page to request next. It is reset to 0 on refresh and incremented by the handler
     * only when the reply is not the last page.
     */
    private int pageIndex = 0;
    /**
     * Set from each reply as the negation of isLast. It stays false until a reply arrives, so a
     * load-more before then marks the list as having no more.
     */
    private boolean hasNextPage;
    /**
     * Starts false, which matches the normal icon set in initModeSwitch.
     */
    private boolean showAllMode;

    @Override
    protected void initViews() {
        // Read first so the list and listeners created next use the intent value.
        readIntentExtras();
        applyLayoutStateWithTitle(4, "日程安排");
        initModeSwitch();
        initRecyclerView();
    }

    private void initModeSwitch() {
        toolbarScreenRightIcon.setVisibility(View.VISIBLE);
        toolbarScreenRightIcon.setImageResource(R.mipmap.icon_schedule_switch_normal);
        toolbarScreenRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and applies the matching style, so two taps return to the normal
                // style.
                if (!showAllMode) {
                    showAllMode = true;
                    setScheduleMode(true);
                } else {
                    showAllMode = false;
                    setScheduleMode(false);
                }
            }
        });
    }

    private void initRecyclerView() {
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        adapter = new TrainScheduleAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int padding_8 = DensityUtils.dpToPx(activity, 8);
        // Pads left, right and bottom by 8dp and leaves the top at 0.
        mLRecyclerView.setPadding(padding_8, 0, padding_8, padding_8);
        setupRecyclerViewWithDecoration(adapter, null, null, divider);

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 0 means the reply replaces the list when the server marks it
                // as the first page.
                pageIndex = 0;
                requestSchedule();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for another page only when the last reply was not the last page; otherwise
                // the footer marks the list as finished.
                if (hasNextPage) {
                    requestSchedule();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes the adapter's data list directly, and that row's id
                // and name are passed along with classId.
                IntentLauncher.openWebPageWithTitle(activity, String.valueOf(classId),
                        String.valueOf(adapter.getDataList().get(position).getId()),
                        adapter.getDataList().get(position).getName());
            }
        });


    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        classId = intent.getStringExtra("tbcId");
    }

    @Override
    protected void initData() {
        requestSchedule();
    }

    private void requestSchedule() {
        // Hides any earlier empty view before the new request is sent.
        setEmptyState(false);
        // Requests 12 * 4 = 48 rows per page. pageIndex is sent as it stands, so the handler must
        // have advanced it before the next load-more.
        ApiRequests.getTrainSchedules(activity, schedulesHandler, String.valueOf(classId), String.valueOf(pageIndex),
                String.valueOf(12 * 4));
    }

    private Handler schedulesHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 66:
                    mLRecyclerView.refreshComplete(12);

                    TrainScheduleBean bean = (TrainScheduleBean) msg.obj;

                    // Example: a reply for page 0 with isLast false sets hasNextPage and moves
                    // pageIndex to 1, so the next load-more asks for page 1. A last page leaves
                    // pageIndex unchanged.
                    hasNextPage = !bean.isLast();
                    if (!bean.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page shows the empty state; an empty later page leaves the
                    // rows that are already listed.
                    if (bean.getContent().size() == 0 && bean.isFirst()) {
                        setEmptyStateWithReason(true, false);
                    } else {
                        if (bean.isFirst()) {
                            adapter.setDataList(bean.getContent());
                            // Only first pages update the load-more state, and they compare the
                            // row count with 12.
                            updateLoadMoreState(bean.getContent().size(), 12);
                        } else {
                            adapter.addAll(bean.getContent());
                        }

                    }
                    break;
                // This branch shows msg.obj as a toast and passes true as the second empty-state
                // flag, unlike the empty-first-page case, which passes false.
                case 912:
                    showToast(msg.obj);
                    mLRecyclerView.refreshComplete(12);
                    setEmptyStateWithReason(true, true);
                    break;
            }
        }
    };

    /**
     * The adapter null check skips the call entirely before initRecyclerView has run. This method
     * does not change showAllMode. notifyDataSetChanged redraws the rows in the chosen style.
     */
    public void setScheduleMode(boolean showAll) {
        if (showAll) {
            if (adapter != null) {
                adapter.useSecondStyle = true;
                toolbarScreenRightIcon.setImageResource(R.mipmap.icon_schedule_switch);
                adapter.notifyDataSetChanged();

            }
        } else {
            if (adapter != null) {
                adapter.useSecondStyle = false;
                toolbarScreenRightIcon.setImageResource(R.mipmap.icon_schedule_switch_normal);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

}
