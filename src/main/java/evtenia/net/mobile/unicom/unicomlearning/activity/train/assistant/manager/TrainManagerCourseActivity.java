/*
 * Lists the courses of one training class as a paged, searchable list and lets the manager delete
 * a course, open one for editing, or add courses from the course library. Each request goes out
 * through ApiRequests with this activity's handler, and each reply comes back as a Message whose
 * what code decides how the list changes. pageIndex, hasMore and keyword are shared by the
 * refresh, load-more and search paths and the handler: refresh resets pageIndex to 0, each reply
 * that is not the last page advances it, and a search stores the trimmed keyword before
 * refreshing. Returning RESULT_OK from either launched screen (request code 1) refreshes the list.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter.TrainManagerCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.TmAddCourseGroupActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.TmAddFaceCourseEditActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmOfferingCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;

/**
 * mLRecyclerView, lRecyclerViewAdapter, activity and the empty-state, refresh and header/footer
 * helpers used below are inherited from BaseRecyclerListActivity.
 */
public class TrainManagerCourseActivity extends BaseRecyclerListActivity {

    private EditText searchEdit;

    private TrainManagerCourseAdapter adapter;

    /**
     * Read once from the launching Intent, and 0 when an extra is absent; trainClassId scopes
     * every course request and is passed on to both child screens.
     */
    private long trainClassId, userGroupId;

    /**
     * Zero-based page to request next. hasMore holds the negation of the last reply's isLast flag
     * so that load-more can stop asking.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;


    @Override
    protected void initViews() {
        readExtras();

        applyLayoutStateWithTitle(2, "培训课程");
        initRecyclerView();

    }


    private void readExtras() {
        Intent intent = getIntent();
        trainClassId = intent.getLongExtra("trainClassId", 0);
        userGroupId = intent.getLongExtra("userGroupId", 0);

    }

    private void initRecyclerView() {
        adapter = new TrainManagerCourseAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        mLRecyclerView.setBackgroundColor(this.getResources().getColor(R.color.white));
        // 8dp is converted to pixels for the screen density and applied to the left, right and
        // bottom edges only, with no top padding.
        int padding = DensityUtils.dpToPx(activity, 8.0F);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        setupRecyclerViewWithDecoration(adapter, null, null, divider);

        addTopView(createSearchHeader());
        addBottomView(createUploadFooter());
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Refresh restarts at page 0. The handler replaces the list only for a reply
                // flagged as the first page; any other page is appended.
                pageIndex = 0;
                fetchCourses();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // Once a reply has said it is the last page, no request is sent; setNoMore(true)
                // puts the list into its no-more state instead.
                if (hasMore) {
                    fetchCourses();
                } else {
                    mLRecyclerView.setNoMore(true);

                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        adapter.setOnItemDeleteListener(new TrainManagerCourseAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(final int position) {
                final ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setTitleText("确认要删除选中的课程吗？");
                dialog.show();
                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {

                        // The course is looked up by position only when the user confirms. The
                        // list changes only after the server's delete reply triggers a reload.
                        TmOfferingCourseBean.ContentBean temp = adapter.getDataList().get(position);
                        deleteCourse(String.valueOf(temp.getId()));

                        dialog.dismiss();

                    }

                });
                dialog.setNoOnclickListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();

                    }
                });
            }
        });

        adapter.setOnItemSetReadListener(new TrainManagerCourseAdapter.OnItemSetReadListener() {
            @Override
            public void onItemSetRead(int position) {
                // Opens the face-course edit screen for this course with request code 1, so a
                // RESULT_OK return refreshes the list in onActivityResult.
                TmOfferingCourseBean.ContentBean temp = adapter.getDataList().get(position);

                Bundle bundle = new Bundle();
                bundle.putLong("trainClassId", trainClassId);
                bundle.putLong("courseId", temp.getId());
                IntentLauncher.startActivityForResultWithExtras(activity, TmAddFaceCourseEditActivity.class, bundle, 1);

            }
        });
    }

    /**
     * Inflates the search bar against the content root without attaching it, so the root is used
     * only for its layout params. Both the keyboard action and the search icon hide the soft
     * keyboard, store the trimmed text as keyword, and call refreshData.
     */
    private View createSearchHeader() {
        View header = LayoutInflater.from(activity).inflate(R.layout.header_search_only,
                (ViewGroup) activity.findViewById(android.R.id.content), false);

        searchEdit = (EditText) ButterKnife.findById(header, R.id.search_edit);
        searchEdit.setHint("请输入课程名称或编码");
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                // An empty box gives an empty keyword, the same as the initial value.
                keyword = searchEdit.getText().toString().trim();
                refreshData();

                return true;
            }
        });

        ImageView iconSearch = (ImageView) ButterKnife.findById(header, R.id.search_btn);
        iconSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                keyword = searchEdit.getText().toString().trim();
                refreshData();

            }
        });

        return header;
    }

    /**
     * The footer button opens the course-library group picker with trainClassId. It uses request
     * code 1, the same code as the edit screen, so a RESULT_OK from either one refreshes the list.
     */
    private View createUploadFooter() {
        View footer = LayoutInflater.from(activity).inflate(R.layout.bottom_train_manager_upload,
                (ViewGroup) activity.findViewById(android.R.id.content), false);

        TextView stateTv = (TextView) ButterKnife.findById(footer, R.id.confirmTv);
        RelativeLayout listBtn = (RelativeLayout) ButterKnife.findById(footer, R.id.confirmBtn);
        stateTv.setText("从课程库添加课程");
        listBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putLong("trainClassId", trainClassId);
                IntentLauncher.startActivityForResultWithExtras(activity, TmAddCourseGroupActivity.class, bundle, 1);

            }
        });

        return footer;
    }

    @Override
    protected void initData() {

        fetchCourses();
    }


    /**
     * Hides the empty state before each request. The page size is fixed at 12, the same number
     * given to refreshComplete and updateLoadMoreState in the handler.
     */
    private void fetchCourses() {

        setEmptyState(false);

        ApiRequests.getCourses(activity, handler, String.valueOf(trainClassId), String.valueOf(pageIndex), "12", keyword);
    }

    private void deleteCourse(String courseId) {
        ApiRequests.deleteCourses(activity, handler, String.valueOf(trainClassId), courseId);

    }

    /**
     * Search text sent with every page request. It starts empty and changes only when a search is
     * submitted, so refresh and load-more keep the current filter.
     */
    private String keyword = "";

    /**
     * A no-argument Handler is bound to the looper of the thread that constructs the activity, so
     * replies are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // a page of courses arrived
                case 224:
                    // Stops the list's refresh or load-more indicator before the reply is applied.
                    mLRecyclerView.refreshComplete(12);
                    TmOfferingCourseBean courseTempBean = (TmOfferingCourseBean) msg.obj;
                    List<TmOfferingCourseBean.ContentBean> courseList = courseTempBean.getContent();
                    // Example with 12 per page and 30 courses: page 0 is first and not last, so
                    // the list is replaced and pageIndex becomes 1. Page 1 is appended and
                    // pageIndex becomes 2. Page 2 holds 6 and is last, so pageIndex stays 2 and
                    // hasMore turns false.
                    hasMore = !courseTempBean.isLast();
                    if (!courseTempBean.isLast()) {
                        pageIndex++;
                    }

                    if (courseList.size() > 0) {

                        if (courseTempBean.isFirst()) {
                            adapter.setDataList(courseList);
                            // updateLoadMoreState runs only for a first page, with the number of
                            // items received and the page size.
                            updateLoadMoreState(courseList.size(), 12);
                        } else {
                            adapter.addAll(courseList);
                        }
                    } else if (courseTempBean.isFirst()) {

                        // An empty first page clears the list and shows the empty state with the
                        // second flag false. Failures pass true instead.
                        adapter.clear();
                        // An empty page that is not the first leaves the list untouched.
                        setEmptyStateWithReason(true, false);
                    }

                    break;
                // course deleted
                case 242:
                    ToastUtils.showToast("删除成功");

                    // After a delete the whole list is reloaded through refreshData rather than
                    // removing the row locally.
                    refreshData();
                    break;

                // request failed
                case 0:

                    // refreshComplete is called on failure too, so the indicator stops spinning.
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 refreshes; a cancelled child screen leaves the list
        // as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                refreshData();

            }
        }
    }
}
