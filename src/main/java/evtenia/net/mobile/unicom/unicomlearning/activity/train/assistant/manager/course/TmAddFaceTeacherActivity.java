/*
 * Provides a screen for choosing teachers to attach to a course, showing a searchable, paged list
 * with checkable rows and a confirm button in a bottom bar. Requests go out through ApiRequests
 * with this activity's handler, and the replies come back as messages that either fill the list,
 * show a failure, or close the screen after a successful add. Paging state (pageIndex, hasMore)
 * and selection state (selectedTeachers, selectedCount) are fields shared between the list
 * callbacks and the handler. Refreshing resets the page to zero and clears the selection, so no
 * choice survives a reload.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.listener.OnItemCheckedListener;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.adapter.TmCourseTeacherAddAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmTeacherLookupBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class TmAddFaceTeacherActivity extends BaseRecyclerListActivity {

    private TmCourseTeacherAddAdapter adapter;

    /**
     * Zero-based page sent with each lookup; the handler advances it only after a page that is not
     * the last one.
     */
    private int pageIndex = 0;
    /**
     * Set from the last reply; the load-more listener checks it before sending another request.
     */
    private boolean hasMore = true;
    /**
     * Read from the launching intent, and 0 when the extra is absent; it is sent as a string with
     * both the lookup and the add request.
     */
    private long courseId;
    private EditText searchEdit;
    private TextView confirmButton;
    private String keyword = "";
    /**
     * Kept in step with selectedTeachers by the check listener and shown in the confirm button's
     * label.
     */
    private int selectedCount = 0;
    private List<TmTeacherLookupBean.ContentBean> selectedTeachers = new ArrayList<>();
    /**
     * Receives API replies by msg.what: 0 for a failed request, 375 for a lookup page and 376 for
     * a finished add; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // request failed
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
                // teacher lookup result
                case 375:
                    mLRecyclerView.refreshComplete(12);
                    TmTeacherLookupBean bean = (TmTeacherLookupBean) msg.obj;
                    List<TmTeacherLookupBean.ContentBean> courseItems = bean.getContent();
                    // Paging trace: page 0 arrives not last, so hasMore becomes true and pageIndex
                    // becomes 1, and the next load-more asks for page 1; once a last page arrives,
                    // pageIndex stays put and load-more shows no more.
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) pageIndex++;
                    if (courseItems.size() > 0) {
                        // A first page replaces the adapter's data, so a new search or refresh
                        // drops the old rows; later pages are appended.
                        if (bean.isFirst()) {
                            adapter.setDataList(courseItems);
                            updateLoadMoreState(courseItems.size(), 12);
                        } else {
                            adapter.addAll(courseItems);
                        }
                    } else if (bean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                // teachers added
                case 376:
                    ToastUtils.showToast("添加成功");
                    // Sets RESULT_OK before finishing so the caller can tell the add succeeded.
                    finishWithResult();
                    break;
            }
        }
    };

    @Override
    protected void initViews() {
        // Runs first so courseId is set before any request is built.
        readIntentExtras();
        applyLayoutStateWithTitle(2, "选择讲师");
        initRecyclerView();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        courseId = intent.getLongExtra("courseId", 0);
    }

    private void initRecyclerView() {
        adapter = new TmCourseTeacherAddAdapter(activity);

        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));

        // Converts 8dp to pixels for the current density; the top padding stays 0.
        int padding = DensityUtils.dpToPx(activity, 8f);
        mLRecyclerView.setPadding(padding, 0, padding, padding);

        setupRecyclerViewWithDecoration(adapter, null, null, divider);

        View headerView = createSearchHeader();
        addTopView(headerView);

        View bottomView = createBottomView();
        addBottomView(bottomView);
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // A pull-to-refresh restarts from page 0 and clears the selection, since checked
                // items may not be in the reloaded rows.
                pageIndex = 0;
                resetSelection();
                requestTeachers();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // When no pages remain, no request is sent and the list is only told there is
                // nothing more.
                if (hasMore) {
                    requestTeachers();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });

        adapter.setOnSelectStateListener(new OnItemCheckedListener<TmTeacherLookupBean.ContentBean>() {

            @Override
            public void onItemCheckedChanged(boolean isChecked, TmTeacherLookupBean.ContentBean item) {
                // Each check adds the item and each uncheck removes it by equality, with the count
                // moving one step either way; checking two teachers and unchecking one leaves one
                // item and a label reading 确定(1).
                if (isChecked) {
                    selectedTeachers.add(item);
                    selectedCount++;
                } else {
                    selectedTeachers.remove(item);
                    selectedCount--;
                }
                confirmButton.setText("确定(" + selectedCount + ")");
            }
        });
    }

    private View createSearchHeader() {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.header_search_only,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        searchEdit = (EditText) ButterKnife.findById(view, R.id.search_edit);
        searchEdit.setHint("请输入讲师名称");
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the keyboard before reading the text, and the same steps run from the
                // search button.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // Surrounding whitespace is trimmed, and the keyword stays in the field so later
                // page and refresh requests keep using it.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        ImageView sarchButton = (ImageView) ButterKnife.findById(view, R.id.search_btn);
        sarchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });
        return view;
    }

    private View createBottomView() {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.bottom_tm_add_course,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        TextView userTypeTitle = (TextView) ButterKnife.findById(view, R.id.user_type_title);
        // confirmButton is assigned only here, so resetSelection and the check listener need this
        // bottom view built before they run.
        confirmButton = (TextView) ButterKnife.findById(view, R.id.confirm_btn);
        RadioGroup sourceTypeRadioGroup = (RadioGroup) ButterKnife.findById(view, R.id.sourceType_radio_group);
        // Hides the radio group and its title from the shared bottom layout, leaving only the
        // confirm button.
        sourceTypeRadioGroup.setVisibility(View.GONE);
        userTypeTitle.setVisibility(View.GONE);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelection();
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        requestTeachers();
    }

    @Override
    public void onClick(View v) {
    }

    private void submitSelection() {
        // An empty selection only shows a toast, which also keeps the substring below from getting
        // a negative end index.
        if (selectedTeachers.size() == 0) {
            ToastUtils.showToast("请选择讲师");
        } else {
            String ids = "";
            for (TmTeacherLookupBean.ContentBean teacher : selectedTeachers) {
                ids = ids + teacher.getId() + ",";
            }
            // Joins ids with commas and drops the trailing one; ids 5 and 9 build "5,9," and send
            // "5,9".
            addTeachers(ids.substring(0, ids.length() - 1));
        }
    }

    private void resetSelection() {
        selectedTeachers.clear();
        selectedCount = 0;
        // The label is reset along with the list and count so all three agree at zero.
        confirmButton.setText("确定(" + selectedCount + ")");
    }

    private void requestTeachers() {
        // Hides any empty state before the request, and the handler shows it again if the reply
        // calls for it.
        setEmptyState(false);
        // The same 12 is passed here and to refreshComplete and updateLoadMoreState in the
        // handler.
        ApiRequests.lookupTeachers(activity, handler, String.valueOf(courseId), "0",
                String.valueOf(pageIndex), "12", keyword);
    }

    private void addTeachers(String ids) {
        // Its reply arrives as message 376, which shows success and closes the screen.
        ApiRequests.likeOffering(activity, handler, String.valueOf(courseId), ids);
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }
}
