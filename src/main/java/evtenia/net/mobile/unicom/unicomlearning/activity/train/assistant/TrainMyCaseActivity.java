/*
 * Lists the user's own cases in a training class in pages of 12, and lets them open, edit, delete
 * or add a case. loadCases sends the current pageIndex. The handler's 137 reply either replaces
 * the list (first page) or appends to it, and moves pageIndex on when more pages remain;
 * pull-to-refresh resets pageIndex to 0. Delete goes through a confirm dialog, and the 139 reply
 * reloads the list. Add and edit both open TrainMyCaseAddActivity with request code 1, and a
 * RESULT_OK return also reloads. For editing, the server case model is copied field by field into
 * a LocalCaseApproveBean that is passed as a parcelable.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.adapter.MessageAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainCaseAdapter_;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter.TrainMyCaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.LocalCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.MyCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;

public class TrainMyCaseActivity extends BaseRecyclerListActivity {

    private String tbcId = "";
    private boolean canClick;
    /**
     * Zero-based page number sent to the server. The handler advances it only after a non-last
     * page, and pull-to-refresh sets it back to 0.
     */
    private int pageIndex = 0;
    private TrainMyCaseAdapter adapter;
    /**
     * Taken from the latest reply's isLast flag. Load-more requests a page only while this is
     * true; otherwise it shows the no-more state.
     */
    private boolean hasMore;
    /**
     * Together with canLearnReason, this gates the footer's add button. The reason is the text
     * shown when adding is not allowed.
     */
    private boolean canAddCase;
    private String canLearnReason = "";

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Failure reply: shows the message, stops the refresh indicator for the page size
                // of 12, and shows the empty state. Unlike the empty-page case below, it passes
                // true as the second argument.
                case 921:
                    showToast(msg.obj);
                    mLRecyclerView.refreshComplete(12);
                    setEmptyStateWithReason(true, true);
                    break;
                case 137:
                    setEmptyState(false);
                    mLRecyclerView.refreshComplete(12);
                    MyCaseBean bean = (MyCaseBean) msg.obj;
                    // For example, a reply for page 0 that is not last sets hasMore to true and
                    // pageIndex to 1, so the next load-more asks for page 1. A last page leaves
                    // pageIndex unchanged and sets hasMore to false.
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) {
                        pageIndex++;
                    }
                    // This is checked before isFirst. An empty page of any index therefore shows
                    // the empty state and leaves the adapter's items untouched.
                    if (bean.getContent().size() == 0) {
                        setEmptyStateWithReason(true, false);
                    } else if (bean.isFirst()) {
                        // The first page replaces the adapter's list, so a refresh drops old rows.
                        // Its size and the page size of 12 decide the load-more footer state.
                        adapter.setDataList(bean.getContent());
                        updateLoadMoreState(bean.getContent().size(), 12);
                    } else {
                        // Later pages are appended after the rows already shown.
                        adapter.addAll(bean.getContent());
                    }
                    break;
                // Delete succeeded, so the list is reloaded through the base class's refresh.
                case 139:
                    ToastUtils.showToast("删除成功");
                    refreshData();
                    break;
            }
        }
    };

    @Override
    protected void initViews() {
        readIntent();
        applyLayoutStateWithTitle(2, "我的案例");
        initRecyclerView();
    }

    private void initRecyclerView() {
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        adapter = new TrainMyCaseAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int paddingHorizontal = DensityUtils.dp2px(activity, 8.0F);
        // Adds 8dp padding on the left, right and bottom, and none on top.
        mLRecyclerView.setPadding(paddingHorizontal, 0, paddingHorizontal, paddingHorizontal);
        setupRecyclerViewWithDecoration(adapter, null, null, divider);
        // The footer carries the add-case button built in createFooterView.
        addBottomView(createFooterView());

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the refresh request the first page again, and that page
                // replaces the list.
                pageIndex = 0;
                loadCases();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // loadCases sends pageIndex as the handler has already advanced it, so the next
                // page is requested and no page is fetched twice.
                if (hasMore) {
                    loadCases();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        adapter.setOnItemClickListener(new TrainCaseAdapter_.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the tapped row's case page using the class id plus the case info's id and
                // name.
                IntentLauncher.openWebPageWithTitle(activity, String.valueOf(tbcId), adapter.getDataList().get(position).getCaseInfo().getId(),
                        adapter.getDataList().get(position).getCaseInfo().getName());
            }
        });

        adapter.setOnItemDeleteListener(new MessageAdapter.OnItemDeleteListener() {
            @Override
            public void onDeleteItem(final int position) {
                // Nothing is sent until the user confirms. Either choice closes the dialog.
                final ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setTitleText("确认要删除选中的案例吗？");
                dialog.show();
                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Deletes by the row's own id, not the case info id. The position was
                        // captured when the delete was requested.
                        ApiRequests.deleteRecord(activity, handler, String.valueOf(adapter.getDataList().get(position).getId()));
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

        // This listener serves as the edit action. It copies the row's case into an editable bean
        // and opens the add screen in edit mode.
        adapter.setOnItemSetReadListener(new MessageAdapter.OnItemSetReadListener() {
            @Override
            public void onSetReadItem(int position) {
                MyCaseBean.ContentBean message = adapter.getDataList().get(position);

                Bundle bundle = new Bundle();
                bundle.putString("tbcId", tbcId);
                LocalCaseApproveBean bean = new LocalCaseApproveBean();
                MyCaseBean.ContentBean.CaseInfoBean caseBean = message.getCaseInfo();
                bean.setId(caseBean.getId());
                bean.setName(caseBean.getName());
                bean.setContent(caseBean.getContent());
                bean.setUserObject(caseBean.getUserObject());
                bean.setKeyword(caseBean.getKeyword());
                bean.setSource(caseBean.getSource());
                bean.setTheme(caseBean.getTheme());
                bean.setCoverUrl(caseBean.getCoverUrl());
                bean.setIntroduction(caseBean.getIntroduction());
                bean.setCoverUrl(caseBean.getCoverUrl());
                bean.setEndtime(caseBean.getEndtime());
                LocalCaseApproveBean.CategoryBean categoryBean = new LocalCaseApproveBean.CategoryBean();
                // Category is optional. Without it, neither categoryId nor category is set on the
                // copy, and a parent is attached only when the category has one.
                if (caseBean.getCategory() != null) {
                    bean.setCategoryId(caseBean.getCategory().getId());
                    categoryBean.setId(caseBean.getCategory().getId());
                    categoryBean.setName(caseBean.getCategory().getName());
                    if (caseBean.getCategory().getParent() != null) {
                        LocalCaseApproveBean.CategoryBean.ParentBean parent = new LocalCaseApproveBean.CategoryBean.ParentBean();
                        if (caseBean.getCategory().getParent() != null) {
                            parent.setId(caseBean.getCategory().getParent().getId());
                            parent.setName(caseBean.getCategory().getParent().getName());
                            categoryBean.setParent(parent);
                        }
                    }
                    bean.setCategory(categoryBean);
                }
                // The file list is always set on the copy, and it is empty when the case has no
                // attachments.
                List<LocalCaseApproveBean.CaseFilesBean> caseFileList = new ArrayList<>();
                if (caseBean.getAttachements() != null) {
                    for (MyCaseBean.ContentBean.CaseInfoBean.AttachementsBean cases : caseBean.getAttachements()) {
                        LocalCaseApproveBean.CaseFilesBean caseFileBean = new LocalCaseApproveBean.CaseFilesBean();
                        caseFileBean.setId(cases.getId());
                        caseFileBean.setFileName(cases.getFileName());
                        caseFileBean.setOriginFileName(cases.getOriginFileName());
                        caseFileBean.setFullPath(cases.getFullPath());
                        caseFileBean.setFileSize(cases.getFileSize());
                        // The server's format field is stored as the extension, here and for the
                        // document below.
                        caseFileBean.setExtention(cases.getFormat());
                        caseFileBean.setRelativePath(cases.getRelativePath());
                        caseFileList.add(caseFileBean);
                    }
                }
                if (caseBean.getDocumentInfo() != null) {
                    MyCaseBean.ContentBean.CaseInfoBean.DocumentInfoBean documentInfo = caseBean.getDocumentInfo();
                    LocalCaseApproveBean.DocumentInfoBean documentInfoBean = new LocalCaseApproveBean.DocumentInfoBean();
                    documentInfoBean.setFileName(documentInfo.getFileName());
                    documentInfoBean.setOriginFileName(documentInfo.getOriginFileName());
                    documentInfoBean.setFullPath(documentInfo.getFullPath());
                    documentInfoBean.setFileSize(documentInfo.getFileSize());
                    documentInfoBean.setExtention(documentInfo.getFormat());
                    documentInfoBean.setRelativePath(documentInfo.getRelativePath());
                    bean.setDocumentInfo(documentInfoBean);
                }

                bean.setCaseFiles(caseFileList);

                // Edit mode is marked by caseIsEdit together with the copied bean and the row id.
                // The add path passes only tbcId. Request code 1 is the one onActivityResult
                // checks.
                bundle.putBoolean("caseIsEdit", true);
                bundle.putParcelable("caseBean", bean);
                bundle.putInt("caseId", message.getId());
                IntentLauncher.startActivityForResultWithExtras(activity, TrainMyCaseAddActivity.class, bundle, 1);
            }
        });
    }

    private void readIntent() {
        Intent intent = getIntent();
        // A missing extra leaves tbcId null. String.valueOf then sends the text "null" in requests
        // and page links.
        tbcId = intent.getStringExtra("tbcId");
        canClick = intent.getBooleanExtra("trainIsCanClick", false);
        canLearnReason = intent.getStringExtra("trainCanLearnReason");
        canAddCase = intent.getBooleanExtra("isCanAddCase", false);
    }

    private View createFooterView() {
        View view;
        // Inflated against the content view so its layout params resolve, but not attached;
        // addBottomView attaches it.
        view = LayoutInflater.from(activity).inflate(R.layout.bottom_train_manager_upload, (ViewGroup) activity.findViewById(android.R.id.content), false);
        TextView tv = (TextView) ButterKnife.findById(view, R.id.confirmTv);
        RelativeLayout btn = (RelativeLayout) ButterKnife.findById(view, R.id.confirmBtn);
        tv.setText("添加案例");

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops when the helper returns false for canAddCase, and hands it canLearnReason
                // as the message to show.
                if (!WebContentHelper.showToastIfFalse(canAddCase, canLearnReason)) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("tbcId", tbcId);
                IntentLauncher.startActivityForResultWithExtras(activity, TrainMyCaseAddActivity.class, bundle, 1);
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void initData() {
        loadCases();
    }

    private void loadCases() {
        // The empty state is hidden before every request, and only a reply shows it again. The
        // page size "12" matches the value used in the handler.
        setEmptyState(false);
        ApiRequests.getMyCaseList(activity, handler, String.valueOf(tbcId), String.valueOf(pageIndex), "12");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = this.activity;
        // Only a RESULT_OK return from request 1 (add or edit) reloads, so backing out of the add
        // screen keeps the current list.
        if (resultCode == RESULT_OK && requestCode == 1) {
            refreshData();
        }
    }
}
