/*
 * Shows the paged list of assessments for one training class and lets the user publish, unpublish
 * or delete each one, or open TmSurveyUnAnswerActivity for one. Every server call goes through
 * ApiRequests with messageHandler, and each reply comes back as a Message whose what code picks
 * the branch in handleMessage. Publishing takes two steps: the paper's questions are fetched
 * first, and the publish request is sent only if that list is non-empty. The fields isPublishing
 * and selectedAssessId carry the choice made in a dialog to the branch that handles the reply,
 * while pageIndex and hasMore track paging across refresh, load-more and list replies.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.zzhoujay.richtext.util.StringUtil;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.adapter.MessageAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.listener.OnItemCheckedListener;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey.TmSurveyUnAnswerActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey.fragment.adapter.TmAssessAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.OfferingAssessListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;

/**
 * 培训助手 的 评估 Fragment
 */
public class TmAssessFragment extends BaseRecyclerLazyFragment {

    /**
     * setListeners registers item callbacks on this adapter, so init must create it before
     * setListeners runs.
     */
    private TmAssessAdapter adapter;
    /**
     * Set to true before a publish and to false before an unpublish; publishAssess sends it as the
     * requested state, and the publish-state branch reads it to pick the toast.
     */
    private boolean isPublishing;
    /**
     * Id of the assessment chosen in the publish dialog, kept so the questions-loaded branch can
     * publish it once the paper check passes.
     */
    private String selectedAssessId;
    /**
     * Taken from the fragment arguments, defaulting to 0 when the key is absent, and sent as a
     * string in the list and delete requests.
     */
    private long trainClassId;
    /**
     * Row last tapped through the set-read listener; the answered-count branch of the handler
     * reads its id and its paper id.
     */
    private OfferingAssessListBean.ContentBean selectedAssess;

    /**
     * Zero-based page to request next; it is reset to 0 on refresh and advanced only when a reply
     * says it is not the last page.
     */
    private int pageIndex = 0;
    /**
     * Cleared once a list reply reports the last page, after which load-more marks the list as
     * having no more instead of sending a request.
     */
    private boolean hasMore = true;


    /**
     * Reads the class id, builds the adapter and the 1dp divider, attaches both to the recycler
     * view and then registers the listeners; the first list request waits for onLoadData.
     */
    @Override
    public void init(View view) {
        super.init(view);
        readArguments();
        applyLayoutState(-2);

        adapter = new TmAssessAdapter(activity);


        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        setupRecyclerViewWithDecoration(adapter,  null, null, itemDecoration);

        setListeners();

    }

    private void readArguments() {
        trainClassId = getArguments().getLong("trainClassId", 0L);
    }

    private void setListeners() {

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                pageIndex = 0;
                requestList();
            }

        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // Example: after a first page with isLast false, pageIndex is 1 and this requests
                // page 1; once a reply has isLast true, hasMore is false and no further request is
                // made.
                if (hasMore) {
                    requestList();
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

        adapter.setOnItemSetReadListener(new MessageAdapter.OnItemSetReadListener() {
            @Override
            public void onSetReadItem(int position) {

                // Kept in a field because the answered-count branch reads it later; the activity
                // opens only when the row has a paper, because the paper id goes into the extras.
                selectedAssess = adapter.getDataList().get(position);
                if (selectedAssess.getPaper() != null){
                    Bundle bundle = new Bundle();
                    bundle.putLong("trainClassId", trainClassId);
                    bundle.putLong("assessId", selectedAssess.getId());
                    bundle.putLong("pagerId", selectedAssess.getPaper().getId());
                    // The keys, including pagerId as spelled here, and the ASSESS type are what
                    // this fragment hands to TmSurveyUnAnswerActivity; TmSurveyFragment passes an
                    // empty type instead.
                    bundle.putString("assessType", "ASSESS");
                    IntentLauncher.startActivityWithExtras(activity, TmSurveyUnAnswerActivity.class, bundle);
                }

            }
        });

        adapter.setOnItemDeleteListener(new MessageAdapter.OnItemDeleteListener() {
            @Override
            public void onDeleteItem(final int position) {
                // The position is captured when the dialog opens, but the row is read only on
                // confirm, so the deleted id is whichever row sits at that position at that
                // moment.
                final ConfirmDialog dialog=new ConfirmDialog(activity);
                dialog.setTitleText("确认要删除选中的评估吗？");
                dialog.show();
                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        OfferingAssessListBean.ContentBean contentBean = adapter.getDataList().get(position);
                        deleteAssess(String.valueOf(contentBean.getId()));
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

        adapter.setOnSelectStateListener(new OnItemCheckedListener<OfferingAssessListBean.ContentBean>() {

            @Override
            public void onItemCheckedChanged(final boolean checked, final OfferingAssessListBean.ContentBean item) {
                final ConfirmDialog dialog=new ConfirmDialog(activity);
                // checked is the item's current published state: true asks whether to unpublish
                // it, false asks whether to publish it.
                if (checked){
                    dialog.setTitleText("确认要取消发布吗？");
                }else {
                    dialog.setTitleText("确认要发布吗？");
                }
                dialog.show();
                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (checked){
                            // Unpublishing needs no paper check, so the request goes out at once
                            // with isPublishing set to false.
                            isPublishing = false;

                            selectedAssessId = String.valueOf(item.getId());
                            publishAssess(String.valueOf(item.getId()));
                        }else {
                            // Publishing is deferred: the questions of the paper are fetched, and
                            // the questions-loaded branch publishes selectedAssessId only if there
                            // are any; with no paper, a toast is shown and nothing is sent.
                            isPublishing = true;
                            selectedAssessId = String.valueOf(item.getId());
                            if (item.getPaper() != null ){
                                loadPaperDetail(String.valueOf(item.getPaper().getId()));
                            }else {
                                ToastUtils.showToast("问卷信息不完善，不能发布");
                            }

                        }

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
    }

    /**
     * The first page is loaded here, after the base onLoadData step, not in init.
     */
    @Override
    public void onLoadData() {
        super.onLoadData();
        requestList();
    }

    private void requestList() {
        // The empty state is cleared before each request; the page size of 12 matches
        // refreshComplete(12) and updateLoadMoreState in the handler.
        setEmptyState(false);
        ApiRequests.getOfferingAssessList(activity, messageHandler, String.valueOf(trainClassId), "SELF_CLASSROOM", String.valueOf(pageIndex), "12");
    }

    private void publishAssess(String assessId) {
        // Callers set isPublishing before calling this, because it is sent as the target state;
        // the reply comes back under the publish-state code.
        ApiRequests.setAssessPublished(activity, messageHandler, assessId, isPublishing);
    }

    private void deleteAssess(String deleteIds) {
        ApiRequests.deleteAssess(activity, messageHandler, String.valueOf(trainClassId), deleteIds, deleteIds, " CLASSROOM");
    }

    private void loadPaperDetail(String paperId) {
        // The reply comes back under the questions-loaded code, with a List in msg.obj.
        ApiRequests.getSurveyQuestions(activity, messageHandler, paperId);
    }
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the fragment and handleMessage runs there; as a field initializer it exists
     * before init, so every request can pass it.
     */
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // On failure the refresh indicator is ended with the same page size of 12, the
                // reply object is logged and the empty state is shown with its reason flag set.
                case 0: // request failed
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                case 246://课程调查列表
                    mLRecyclerView.refreshComplete(12);
                    OfferingAssessListBean assessBean = (OfferingAssessListBean) msg.obj;
                    List<OfferingAssessListBean.ContentBean> contentBeans = assessBean.getContent();
                    hasMore = !assessBean.isLast();
                    // Example: a reply with isFirst true, isLast false and 12 items replaces the
                    // data, sets hasMore to true and moves pageIndex from 0 to 1; a later empty
                    // page that is not first leaves the adapter unchanged.
                    if (!assessBean.isLast()) {
                        pageIndex++;//do not forget to increase pageIndex
                    }

                    // The first page replaces the adapter data and sets the load-more state. Later
                    // pages are appended. An empty first page clears the list and shows the empty
                    // state.
                    if (contentBeans.size() > 0) {
                        if (assessBean.isFirst()) { // 第一页
                            adapter.setDataList(contentBeans);
                            updateLoadMoreState(contentBeans.size(), 12);
                        } else { // 下一页
                            adapter.addAll(contentBeans);
                        }
                    } else if (assessBean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                case 248: // publish state changed

                    // isPublishing still holds the value set when the dialog was confirmed, so the
                    // toast matches the request that was made.
                    if (isPublishing){
                        ToastUtils.showToast("发布成功");
                    }else {
                        ToastUtils.showToast("取消发布成功");
                    }
                    refreshData();
                    break;
                case 250: // deleted

                    ToastUtils.showToast("删除成功");
                    refreshData();
                    break;
                case 263: // paper questions loaded; publish only if the paper has questions
                    // msg.obj is cast to a raw List and only its size is used; an empty question
                    // list blocks the publish and shows a toast.
                    if (((List) msg.obj).size()>0){

                        publishAssess(selectedAssessId);

                    }else {
                        ToastUtils.showToast("问卷信息不完善，不能发布");
                    }
                    break;
                case 271: // answered count loaded

                    // The count arrives as a String in msg.obj; only the exact string 0 means
                    // nobody answered, and any other value opens the activity.
                    String interviewCount = StringUtil.isStrEmpty((String)msg.obj);

                    if (interviewCount.equals("0")) {
                        ToastUtils.showToast("暂无人员参与作答");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putLong("trainClassId", trainClassId);
                        // selectedAssess comes from the last set-read tap, so this branch relies
                        // on that listener having run first.
                        bundle.putLong("assessId", selectedAssess.getId());
                        bundle.putLong("pagerId", selectedAssess.getPaper().getId());
                        bundle.putString("assessType", "ASSESS");
                        IntentLauncher.startActivityWithExtras(activity, TmSurveyUnAnswerActivity.class, bundle);
                    }

                    break;
                default:
                    break;
            }
        }

    };

}
