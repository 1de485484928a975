/*
 * Searches the cases of one train class by keyword, 12 per page, and lets the user publish or
 * unpublish each case after a confirmation. The header's editor action and search button both hide
 * the keyboard, store the trimmed keyword and call refreshData. When a row's check state changes,
 * the adapter listener blocks cases whose useType is CITE. For any other case it opens a
 * ConfirmDialog, and on confirm it sets isPublish and calls publishCase. handler receives the
 * results: code 380 holds a page of TmCaseSearchBean, 272 follows a publish change, 257 a deletion
 * and 0 an error. The first three of these lead on to refreshData.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval.adapter.TmCaseSearchAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.listener.OnItemCheckedListener;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmCaseSearchBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;

/**
 * Description: 培训案例搜索界面
 */
public class TmCaseSearchActivity extends BaseRecyclerListActivity {
    /**
     * Read from the "trainClassId" extra, defaulting to 0, and sent with both search and publish
     * requests.
     */
    private long trainClassId;
    private TmCaseSearchAdapter caseAdapter;
    /**
     * Starts true, so a load-more fired before the first response still sends a request.
     */
    private boolean hasMore = true;
    private int pageIndex = 0;
    private EditText searchEdit;
    /**
     * Changed only by the two search actions, and always trimmed before it is stored.
     */
    private String keyword = "";
    private TmCaseSearchBean.ContentBean selectedCase;
    /**
     * Set just before publishCase and read both by that request and by handler case 272 to pick
     * the toast. A second confirmation before the first response arrives changes which toast is
     * shown.
     */
    private boolean isPublish;

    @Override
    protected void initViews() {
        readIntentExtras();
        applyLayoutStateWithTitle(2, "培训案例");

        initView();
    }

    ///////////////////////////////////////////
    //从上一个activity页面获取信息
    private void readIntentExtras() {
        trainClassId = getIntent().getLongExtra("trainClassId", 0);
    }
    //////////////////////////////////////////////


    private void initView() {
        caseAdapter = new TmCaseSearchAdapter(activity);

        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // 8dp of padding on the left, right and bottom, with none on top, matching the approval
        // list.
        int padding = DensityUtils.dip2px(activity, 8);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        setupRecyclerViewWithDecoration(caseAdapter, null, null, divider);
        addTopView(createHeaderView());
    }


    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // The refresh asks for page 0 again with the current keyword.
                pageIndex = 0;
                requestSearch();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // With hasMore false, no request is sent and the list is marked as having no more.
                if (hasMore) {
                    requestSearch();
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

        caseAdapter.setOnSelectStateListener(new OnItemCheckedListener<TmCaseSearchBean.ContentBean>() {
            @Override
            public void onItemCheckedChanged(final boolean isChecked, final TmCaseSearchBean.ContentBean bean) {
                // nullToEmpty lets a null useType pass the check instead of throwing; only CITE is
                // blocked.
                if (CommonUtils.nullToEmpty(bean.getUseType()).equals("CITE")){
                    ToastUtils.showToast("库引用的案例不能发布/取消发布");
                    return ;
                }
                // A new dialog is built for each change, and its confirm and cancel listeners
                // close that same instance.
                final ConfirmDialog confirmDialog = new ConfirmDialog(
                        activity);
                if (isChecked) {
                    confirmDialog.setTitleText("确认要取消发布吗？");
                }else {
                    confirmDialog.setTitleText("确认要发布吗？");
                }
                confirmDialog.show();
                confirmDialog
                        .setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                selectedCase =bean;
                                if (isChecked) {
                                    isPublish = false;
                                }else {
                                    isPublish = true;
                                }
                                // The id is converted to a String here, and publishCase passes it
                                // on unchanged.
                                publishCase(String.valueOf(bean.getId()));
                                confirmDialog.dismiss();
                            }
                        });
                confirmDialog.setNoOnclickListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_search_only, (ViewGroup) (activity.findViewById(android.R.id.content)), false);
        searchEdit = ButterKnife.findById(headerView, R.id.search_edit);
        searchEdit.setHint("请输入案例名称");
        // Returning true consumes every editor action whatever actionId it has, so any IME action
        // starts a search.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                //会消失软键盘
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                // The keyword is captured only on submit, so text typed without submitting is not
                // used by refresh or load-more.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });

        ImageView searchBtn = ButterKnife.findById(headerView, R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //会消失软键盘
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                keyword = searchEdit.getText().toString().trim();

                refreshData();
            }
        });


        return headerView;
    }

    @Override
    protected void initData() {
        requestSearch();
    }

    /**
     * Clears the empty state, then requests the page at the current pageIndex with the current
     * keyword.
     */
    private void requestSearch() {
        setEmptyState(false);
        ApiRequests.searchCases(activity, handler, String.valueOf(trainClassId), String.valueOf(pageIndex), "12", keyword);
    }
    private void publishCase(String caseId){
        ApiRequests.publishCase(activity,handler,String.valueOf(trainClassId),caseId,isPublish);
    }


    //网络请求结果处理
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    // An error ends the refresh, shows msg.obj and switches to the empty state.
                    setEmptyStateWithReason(true,true);
                    break;
                case 272:
                    if (isPublish){
                        ToastUtils.showToast("发布成功");
                    }else{
                        ToastUtils.showToast("取消发布成功");
                    }
                    refreshData();

                    break;
                case 257:
                    ToastUtils.showToast("删除成功");
                    refreshData();
                 break;

                case 380:
                    mLRecyclerView.refreshComplete(12);
                    TmCaseSearchBean caseMsg = (TmCaseSearchBean) msg.obj;

                    List<TmCaseSearchBean.ContentBean> list = caseMsg.getContent();
                    // Example: a non-last page 0 sets hasMore true and pageIndex to 1, and a last
                    // page leaves pageIndex alone so load-more stops.
                    hasMore = caseMsg.isLast() ? false : true;
                    if (!caseMsg.isLast()) {
                        pageIndex++;
                    }
                    if (list.size() > 0) {
                        // A first page replaces the list and later pages append. An empty first
                        // page clears everything and shows the empty state.
                        if (caseMsg.isFirst()) {
                            caseAdapter.setDataList(list);
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            caseAdapter.addAll(list);
                        }
                    } else if (caseMsg.isFirst()) {
                        caseAdapter.clear();
                        setEmptyStateWithReason(true,false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
