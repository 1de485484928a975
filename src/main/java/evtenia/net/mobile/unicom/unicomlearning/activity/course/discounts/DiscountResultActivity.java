/*
 * Shows a paged, filterable list of reward results for one activity. initViews reads the activity
 * id from the intent and builds the list with a radio-group header, and initData requests the page
 * at pageIndex. The handler receives each reply: a first page replaces the list, a later page is
 * appended, and pageIndex advances only while more pages remain. Pull-to-refresh and a radio
 * change reset pageIndex to 0 and request again, while load-more requests only when hasMore is
 * set. Tapping a row opens a web page built from that row's name, formatted time and detail.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.UpdateInfo;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.DisCountResultAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class DiscountResultActivity extends BaseRecyclerListActivity {

    private RadioGroup radioGroup;
    private DisCountResultAdapter adapter;
    /**
     * Page sent with the next request; because the handler increments it on each non-last reply,
     * it already points at the following page when load-more fires.
     */
    private int pageIndex = 0;
    private UpdateInfo response;
    /**
     * Taken from the latest reply, e.g. a reply with isLastPage false sets this true and moves
     * pageIndex from 0 to 1.
     */
    private boolean hasMore;

    /**
     * Receives the replies that ApiRequests.loadReward posts, keyed by msg.what; a Handler built
     * with no arguments runs them on the looper of the thread that constructs the activity.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 183:
                    mLRecyclerView.refreshComplete(12);
                    response = (UpdateInfo) msg.obj;
                    // Clears any earlier empty state before this reply decides whether the list is
                    // empty.
                    setEmptyState(false);
                    hasMore = !response.isLastPage();
                    if (!response.isLastPage()) {
                        pageIndex++;
                    }

                    // An empty first page clears the adapter and shows the empty state; an empty
                    // later page keeps the pages already shown.
                    if (response.getItems().size() == 0 && response.isFirstPage()) {
                        setEmptyStateWithReason(true, false);
                        adapter.clear();
                    } else {
                        if (response.isFirstPage()) {
                            adapter.setDataList(response.getItems());
                            // Load-more state is recomputed only from a first page, using that
                            // page's item count.
                            updateLoadMoreState(
                                    response.getItems().size(),
                                    12
                            );
                        } else {
                            adapter.addAll(response.getItems());
                        }
                    }
                    break;
                case 907:
                    showToast(msg.obj);
                    break;
                // Shows the message, marks the list empty with the second flag set, then continues
                // into default.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                default:
                    break;
            }
        }
    };
    private String activityId = "";
    /**
     * Sent with every request: "" for the first radio button and "excellent" for the second.
     */
    private String filterType = "";

    @Override
    protected void initViews() {
        // getStringExtra gives null when the intent lacks this extra, replacing the "" default.
        activityId = getIntent().getStringExtra("activityId");
        applyLayoutStateWithTitle(2, "结果公示榜");
        setupList();
    }

    private void setupList() {
        adapter = new DisCountResultAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int pedding = DensityUtils.dp2px(activity, 8.0F);
        mLRecyclerView.setPadding(pedding, 0, pedding, 0);
        DividerDecoration decoration = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        setupRecyclerViewWithDecoration(adapter, createHeaderView(), null, decoration);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 0 asks for the first page, which the handler uses to replace
                // rather than append.
                pageIndex = 0;
                setEmptyState(false);
                requestResults();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once a reply reports the last page, further load-more gestures only mark the
                // list as finished without requesting.
                if (hasMore) {
                    requestResults();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes the adapter's data list; all three values come from
                // that same item.
                IntentLauncher.openWebPageWithUrlParams(activity, "获奖信息",
                        ((UpdateInfo.Item) adapter.getDataList().get(position)).getName(),
                        DateUtils.formatDay(((UpdateInfo.Item) adapter.getDataList().get(position)).getTime()),
                        ((UpdateInfo.Item) adapter.getDataList().get(position)).getDetail()
                );
            }
        });
    }

    @Override
    protected void initData() {
        requestResults();
    }

    private void requestResults() {
        // Always sends the current pageIndex, activityId and filterType, so callers must set these
        // before calling.
        ApiRequests.loadReward(activity, handler, String.valueOf(pageIndex), "48", activityId, filterType);
    }

    private View createHeaderView() {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.header_discountresult, (ViewGroup) activity.findViewById(android.R.id.content), false);
        radioGroup = (RadioGroup) view.findViewById(R.id.rg);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Either choice resets pagination and refetches under the new filter; other ids
                // are ignored.
                switch (checkedId) {
                    case R.id.rb1:
                        filterType = "";
                        pageIndex = 0;
                        requestResults();
                        break;

                    case R.id.rb2:
                        filterType = "excellent";
                        pageIndex = 0;
                        requestResults();
                        break;

                }
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {

    }
}
