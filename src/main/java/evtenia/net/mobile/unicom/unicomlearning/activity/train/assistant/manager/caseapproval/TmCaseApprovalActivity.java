/*
 * Lists case approvals for one train class, filtered by approval state W, P or B and fetched 12
 * per page through ApiRequests. The results come back as Messages on handler. initViews reads
 * trainClassId, takes the current user's group, builds the recycler with a top view and a filter
 * header, then binds listeners, and initData sends the first request. pageIndex and hasMore are
 * shared between handler and the refresh and load-more listeners: handler advances pageIndex after
 * each page that is not the last, and a refresh resets it to 0. Tapping a row under filter W opens
 * a CaseApproveDialog. Confirming it calls approveCase for PASS and rejectCase otherwise, and a
 * success dismisses the dialog and refreshes the list.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval.adapter.TmCaseApprovalAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TbcCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.CaseApproveDialog;

/**
 * Description:案例审批界面
 */
public class TmCaseApprovalActivity extends BaseRecyclerListActivity {
    /**
     * Read from the "trainClassId" extra, defaulting to 0 when absent, and sent as a string with
     * every list request.
     */
    private long trainClassId;
    private String userGroupName;
    /**
     * Starts as the current user's group and is overwritten on every row tap with that case's
     * group, so each dialog opens with the tapped case's group.
     */
    private int userGroupId;
    private TmCaseApprovalAdapter approvalAdapter;
    /**
     * Starts false, so a load-more before the first page arrives marks the list as having no more.
     */
    private boolean hasMore;
    /**
     * Zero-based page number sent with each request; only handler increments it, and only the
     * refresh listener resets it.
     */
    private int pageIndex = 0;
    private String approveStateFilter = "W";//审批状态筛选（W, P, B）
    private CaseApproveDialog approveDialog;
    private boolean isPublish;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so these
     * UI updates run on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setEmptyStateWithReason(true, true);
                    // The 12 matches the page size sent in requestApprovalList.
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    break;

                case 272:
                    if (isPublish) {
                        ToastUtils.showToast("发布成功");
                    } else {
                        ToastUtils.showToast("取消发布成功");
                    }
                    refreshData();
                    break;
                case 229:


                    mLRecyclerView.refreshComplete(12);
                    // Code 229 carries one page of TmCaseApproveBean.
                    TmCaseApproveBean tmApprovalBean = (TmCaseApproveBean) msg.obj;
                    List<TmCaseApproveBean.ContentBean> approvalList = tmApprovalBean.getContent();
                    // Example: page 0 arrives with isLast false, so hasMore is true and pageIndex
                    // becomes 1 for the next load-more. When a last page arrives, pageIndex stays
                    // put and hasMore is false, so load-more only shows no-more.
                    hasMore = tmApprovalBean.isLast() ? false : true;
                    if (!tmApprovalBean.isLast()) {
                        pageIndex++;
                    }
                    if (approvalList.size() > 0) {
                        // A first page replaces the adapter data, and later pages append.
                        // updateLoadMoreState gets the page size 12, for example (5, 12) for a
                        // short first page.
                        if (tmApprovalBean.isFirst()) {
                            approvalAdapter.setDataList(approvalList);
                            updateLoadMoreState(approvalList.size(), 12);
                        } else {
                            approvalAdapter.addAll(approvalList);
                        }
                    } else if (tmApprovalBean.isFirst()) {
                        // An empty first page clears the whole list and shows the empty state.
                        approvalAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                case 937:
                    ToastUtils.showToast("操作失败");
                    break;
                case 260:
                    ToastUtils.showToast("操作成功");
                    // The dialog is dismissed only if it still exists and is showing, so a success
                    // after the user has closed it does not touch a dead window.
                    if (approveDialog != null && approveDialog.isShowing()) {
                        approveDialog.dismiss();
                    }

                    refreshData();
                    break;
                // Code 261 is handled exactly like 260.
                case 261:
                    ToastUtils.showToast("操作成功");
                    if (approveDialog != null && approveDialog.isShowing()) {
                        approveDialog.dismiss();
                    }

                    refreshData();
                    break;
            }
        }
    };

    /**
     * The adapter must exist before setupRecyclerView, and the header holding the filter buttons
     * is added after setup through addTopView. Padding is 8dp on the left, right and bottom, with
     * none on top.
     */
    private void initRecyclerView() {
        approvalAdapter = new TmCaseApprovalAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        int padding = DensityUtils.dip2px(activity, 8);
        mLRecyclerView.setPadding(padding, 0, padding, padding);

        setupRecyclerView(approvalAdapter, createTopView(), null, new LinearLayoutManager(activity), null);
        mLRecyclerView.addItemDecoration(divider);
        addTopView(createHeaderView());
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting pageIndex first makes the refresh request page 0.
                pageIndex = 0;
                refreshList();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    refreshList();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows open the approval dialog only under the W filter; under P or B a tap does
                // nothing.
                if (approveStateFilter.equals("W")) {
                    TmCaseApproveBean.ContentBean approvalBean = approvalAdapter.getDataList().get(position);
                    // If any link in the chain is missing, the exception is swallowed and
                    // userGroupId falls back to the logged-in user's group.
                    try {
                        userGroupId = approvalBean.getCaseInfo().getUserGroup().getId();
                    } catch (Exception e) {
                        // Catching Exception covers a null caseInfo or userGroup anywhere in the
                        // chain.
                        userGroupId = getApp().getCurrentUser().getUserGroupId();
                    }
                    showApproveDialog(approvalBean.getId());
                }
            }
        });
    }

    /**
     * A new dialog replaces approveDialog on each call, and handler dismisses whichever one that
     * field holds.
     */
    private void showApproveDialog(final int id) {
        approveDialog = new CaseApproveDialog(TmCaseApprovalActivity.this.activity, userGroupId, userGroupName);
        approveDialog.setApproveId(id);
        approveDialog.setYesOnclickListener(new CaseApproveDialog.OnYesClickListener() {
            @Override
            public void onConfirm(View v, TbcCaseApproveBean tbcCaseApproveBean) {
                // Any approve state other than PASS is sent as a rejection.
                if (tbcCaseApproveBean.getApproveState().equals("PASS")) {
                    passApprove(tbcCaseApproveBean);
                }
                else
                    rejectApprove(tbcCaseApproveBean);
            }
        });
        approveDialog.setNoOnclickListener(new CaseApproveDialog.OnNoClickListener() {
            @Override
            public void onCancel(View v) {
                TmCaseApprovalActivity.this.approveDialog.dismiss();
            }
        });
        approveDialog.show();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initViews() {
        // The extras and user-group fields are set before the recycler and listeners are built.
        // bindClickListeners comes after initRecyclerView because it attaches to
        // lRecyclerViewAdapter and approvalAdapter.
        readIntentExtras();
        applyLayoutStateWithTitle(2, "案例审批");
        userGroupId = getApp().getCurrentUser().getUserGroupId();
        userGroupName = getApp().getCurrentUser().getUserGroupName();
        initRecyclerView();
        bindClickListeners();
    }

    ///////////////////////////////////////////
    //从上一个activity页面获取信息
    private void readIntentExtras() {
        trainClassId = getIntent().getLongExtra("trainClassId", 0);
    }
    //////////////////////////////////////////////

    private View createHeaderView() {
        // Inflating against the content view with attachToRoot false resolves the layout params
        // without attaching the header there.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_case_approval, (ViewGroup) (activity.findViewById(android.R.id.content)), false);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    // The "all" button leaves approveStateFilter unchanged and sends no request.
                    case R.id.all:
                        break;
                    case R.id.enrolled:
                        //切换审批状态筛选后刷新
                        approveStateFilter = "W";

                        refreshData();
                        break;
                    case R.id.applied:
                        //切换审批状态筛选后刷新
                        approveStateFilter = "P";

                        refreshData();
                        break;

                    case R.id.refused:
                        //切换审批状态筛选后刷新
                        approveStateFilter = "B";

                        refreshData();
                        break;
                }
            }
        };

        ButterKnife.findById(headerView, R.id.all).setOnClickListener(listener);
        ButterKnife.findById(headerView, R.id.enrolled).setOnClickListener(listener);
        ButterKnife.findById(headerView, R.id.applied).setOnClickListener(listener);
        ButterKnife.findById(headerView, R.id.refused).setOnClickListener(listener);


        return headerView;
    }

    private View createTopView() {
        return LayoutInflater.from(activity).inflate(R.layout.top_coursedetail, (ViewGroup) (activity.findViewById(android.R.id.content)), false);
    }

    @Override
    public void initData() {
        refreshList();
    }

    /**
     * Hides the empty state before asking for the page at the current pageIndex and filter.
     */
    protected void refreshList() {
        setEmptyState(false);
        requestApprovalList();
    }

    //请求网络数据方法
    private void requestApprovalList() {
        // The page size is passed as the string "12", the same value used in refreshComplete and
        // updateLoadMoreState.
        ApiRequests.getCaseApproves(activity, handler, String.valueOf(trainClassId), approveStateFilter, String.valueOf(pageIndex), "12", "");
    }

    //审批通过
    private void passApprove(TbcCaseApproveBean tbcCaseApproveBean) {
        ApiRequests.approveCase(activity, handler, tbcCaseApproveBean);
    }

    //审批拒绝
    private void rejectApprove(TbcCaseApproveBean tbcCaseApproveBean) {
        ApiRequests.rejectCase(activity, handler, tbcCaseApproveBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 1, the returned group is applied only to a dialog that is still
        // showing. userGroupId itself is not changed, and Integer.parseInt throws
        // NumberFormatException if "usergroupId" is missing or not numeric.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String groupName = data.getStringExtra("usergroupName");
                    int groupId = Integer.parseInt(data.getStringExtra("usergroupId"));
                    if (TmCaseApprovalActivity.this.approveDialog != null && TmCaseApprovalActivity.this.approveDialog.isShowing()) {
                        TmCaseApprovalActivity.this.approveDialog.setUserGroup(groupName, groupId);
                    }
                    break;
            }
        }
    }
}
