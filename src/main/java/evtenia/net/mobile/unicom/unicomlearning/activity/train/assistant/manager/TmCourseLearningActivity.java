/*
 * Shows how the learners of a training class are progressing through a course. It offers a status
 * filter popup, a keyword search, paged loading, and a title-bar action that notifies learners who
 * have not started. `initViews` reads the class id and sets up the title, the list and the header,
 * and `initData` then loads the first page. `getScores` is sent the class id, status code, page
 * index, page size "12" and keyword. The replies reach `handler`: 230 carries a page of
 * `TmScoresBean`, 255 confirms that a notice was sent, and 0 reports an error. The filter and the
 * search change `statusCode` or `keyword` and then call `refreshData`, while `pageIndex` and
 * `hasMore` are driven by the replies.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager;

import android.content.Context;
import android.os.Handler;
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
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter.TmCourseLearningAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmScoresBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;

/**
 * 描述:课程学习情况
 */
public class TmCourseLearningActivity extends BaseRecyclerListActivity {

    private TextView filterText;
    private EditText searchEdit;
    private RelativeLayout filterButton;

    private CustomPopupWindow popupWindow;

    private TmCourseLearningAdapter courseAdapter;

    private int pageIndex = 0;
    /**
     * Starts as true, so a load-more before the first reply still sends a request.
     */
    private boolean hasMore = true;
    private String filterName = "";

    private long trainClassId;
    /**
     * An empty value means all statuses. The popup sets it to "I", "C", "F" or "N".
     */
    private String statusCode = "";
    /**
     * Trimmed text from the search box, sent with every page request.
     */
    private String keyword = "";

    private View createHeaderView() {
        View header = LayoutInflater.from(activity).inflate(R.layout.header_open_course,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        filterText = (TextView) ButterKnife.findById(header, R.id.filter_text);
        filterButton = (RelativeLayout) ButterKnife.findById(header, R.id.filter_btn);

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup();
            }
        });

        searchEdit = (EditText) header.findViewById(R.id.course_market_search_edit);
        // The hint asks for a username or a real name.
        searchEdit.setHint("请输入用户名或姓名");

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // The search key and the search button run the same steps, so any change must be
                // made to both.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        ImageView searchButton = (ImageView) header.findViewById(R.id.course_market_search_btn);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });
        return header;
    }

    private void showFilterPopup() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popview_tm_course_learning, null);
        bindPopupItems(view);
        // A new popup is built on every tap. `popupWindow` keeps the latest one so the item
        // listener can dismiss it.
        popupWindow = new CustomPopupWindow.PopupBuilder(activity)
                .setView(view)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(DensityUtils.dp2px(activity, 90.0F), ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create();

        // The popup opens below `filterButton`, shifted down by 5 pixels.
        popupWindow.showAsDropDown(filterButton, 0, 5);
    }

    private void bindPopupItems(View parentView) {

        View.OnClickListener popupItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the filter changes. The null check covers a click
                // arriving with no popup built.
                if (popupWindow != null) popupWindow.dismiss();
                // Each item sets a status code and a label. For example, tapping `completed` sets
                // "C" and shows 已完成, then calls `refreshData`.
                switch (v.getId()) {
                    case R.id.all:
                        statusCode = "";
                        filterText.setText("全部");
                        refreshData();
                        break;
                    case R.id.learning:
                        statusCode = "I";
                        filterText.setText("未完成");
                        refreshData();
                        break;
                    case R.id.completed:
                        statusCode = "C";
                        filterText.setText("已完成");
                        refreshData();
                        break;
                    case R.id.un_passed:
                        statusCode = "F";
                        filterText.setText("未通过");
                        refreshData();
                        break;
                    case R.id.unlearned:
                        statusCode = "N";
                        filterText.setText("未学习");
                        refreshData();
                        break;
                }
            }
        };

        // All five items share one listener, which tells them apart by view id.
        ButterKnife.findById(parentView, R.id.all).setOnClickListener(popupItemClickListener);
        ButterKnife.findById(parentView, R.id.unlearned).setOnClickListener(popupItemClickListener);
        ButterKnife.findById(parentView, R.id.learning).setOnClickListener(popupItemClickListener);
        ButterKnife.findById(parentView, R.id.completed).setOnClickListener(popupItemClickListener);
        ButterKnife.findById(parentView, R.id.un_passed).setOnClickListener(popupItemClickListener);
    }

    @Override
    protected void initViews() {
        // This must run first, because `trainClassId` is read by every later request. The intent
        // key `trainClassId` uses a capital C, unlike the fragments' `trainclassId` argument.
        readIntentExtras();

        // Passes the screen title and 通知 as the right-hand title text. That text is the
        // `title_right` action wired below.
        applyLayoutStateWithExtra(4, "课程学习情况", "通知");

        courseAdapter = new TmCourseLearningAdapter(activity);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(activity).setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();

        // No list header is given here. The search and filter header is added next through
        // `addTopView`.
        setupRecyclerViewWithDecoration(courseAdapter, null, null, itemDecoration);
        addTopView(createHeaderView());
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.print("onRefresh");
                // Pull-to-refresh restarts at page 0 and keeps the current filter and keyword.
                pageIndex = 0;
                loadPage();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.print("onLoadMore");
                if (hasMore) {
                    loadPage();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });


        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A confirmation dialog is shown first, so a notice is sent only after the user
                // agrees.
                final ConfirmDialog dialog = new ConfirmDialog(activity);

                dialog.setTitleText("确认要对未学习人员发送通知吗？");

                dialog.show();

                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The notice goes out first and then the dialog closes. Its result
                                // arrives later at `handler`.
                                sendNotice();
                                dialog.dismiss();
                            }
                        }
                );

                dialog.setNoOnclickListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });

            }
        });
    }

    private void readIntentExtras() {
        trainClassId = getIntent().getLongExtra("trainClassId", 0);
    }

    @Override
    public void initData() {
        loadPage();
    }

    private void loadPage() {
        setEmptyState(false);
        // The page size is the string "12". It must match the 12 passed to `refreshComplete` and
        // `updateLoadMoreState`.
        ApiRequests.getScores(activity, handler, String.valueOf(trainClassId), statusCode, String.valueOf(pageIndex), "12", keyword);
    }


    private void sendNotice() {
        // Only the class id is sent; the current filter and keyword play no part in the notice.
        ApiRequests.sendScoreMessage(activity, handler, String.valueOf(trainClassId));
    }

    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 255:
                    // A successful notice shows only a toast and leaves the list as it is.
                    ToastUtils.showToast("通知发送成功");
                    break;
                case 0://异常信息
                    // This handler also receives failures from the notice request, so the error
                    // state is shown only when no items have been loaded.
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    // If items are already shown, the error only shows a toast and the list stays
                    // on screen.
                    if (courseAdapter.getItemCount() == 0) {
                        setEmptyStateWithReason(true, true);
                    }
                    break;
                case 230://成绩
                    mLRecyclerView.refreshComplete(12);
                    //对返回数据进行处理
                    TmScoresBean bean = (TmScoresBean) msg.obj;
                    List<TmScoresBean.ContentBean> list = bean.getContent();
                    // Example: a reply with `isFirst` false, `isLast` true and 5 items sets
                    // `hasMore` to false and leaves `pageIndex` unchanged. The 5 items are
                    // appended, and the next load-more only marks the list as having no more data.
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) {
                        pageIndex++;
                    }
                    // An empty page clears the adapter only when it is the first page.
                    if (list.size() > 0) {
                        // 填充数据
                        if (bean.isFirst()) {//判断是否是第一页
                            courseAdapter.setDataList(list);
                            // Load-more state is reset only for a first page.
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            courseAdapter.addAll(list);
                        }
                    } else if (bean.isFirst()) {
                        // Clearing first removes rows left from a previous filter or search before
                        // the empty state appears.
                        courseAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
            }
        }
    };

    /**
     * Clicks delivered here do nothing. Every action on this screen has its own listener set on a
     * specific view.
     */
    @Override
    public void onClick(View v) {

    }
}
