/*
 * Lists the surveys of one training class page by page and lets the user publish, unpublish or
 * delete them, or open TmSurveyUnAnswerActivity for one. Each action calls ApiRequests with
 * messageHandler, and handleMessage dispatches the reply on msg.what. A publish first loads the
 * paper's questions and sends the publish request only when that list is non-empty, while an
 * unpublish is sent at once. Dialog choices reach the reply branches through the isPublishing and
 * selectedSurveyId fields, and pageIndex and hasMore carry paging state between refresh, load-more
 * and list replies.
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
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey.fragment.adapter.TmSurveyAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.SurveyTrainBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;

/**
 * 培训助手 的 调查 Fragment
 */
public class TmSurveyFragment extends BaseRecyclerLazyFragment {

    /**
     * Created in init before setListeners, which registers the delete, set-read and publish-toggle
     * callbacks on it.
     */
    private TmSurveyAdapter adapter;
    /**
     * true means the pending request publishes and false means it unpublishes; publishSurvey sends
     * it, and the publish-state branch reads it to choose the toast.
     */
    private boolean isPublishing;
    /**
     * Holds the survey id from the publish dialog until the questions-loaded reply decides whether
     * to publish it.
     */
    private String selectedSurveyId;
    /**
     * Read from the arguments with 0 as the default, then sent as a string in the list and delete
     * requests.
     */
    private long trainClassId;
    /**
     * Set by the set-read listener and read by the answered-count branch for its id and paper id.
     */
    private SurveyTrainBean.ContentBean selectedSurvey;

    /**
     * Next zero-based page to ask for; refresh sets it back to 0, and a list reply that is not the
     * last page adds one.
     */
    private int pageIndex = 0;
    /**
     * false after a reply marked last, which makes load-more call setNoMore instead of requesting.
     */
    private boolean hasMore = true;


    /**
     * Wires up the adapter, the divider and the listeners only; the first list request is made
     * from onLoadData.
     */
    @Override
    public void init(View view) {
        super.init(view);
        readArguments();
        applyLayoutState(-2);

        adapter = new TmSurveyAdapter(activity);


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
                // Restarting at page 0 means the refreshed list is requested from its beginning.
                pageIndex = 0;
                requestList();
            }

        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // Example: first page not last gives pageIndex 1, so this fetches page 1; after a
                // reply with isLast true, hasMore is false and the list is only marked as having
                // no more.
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

        adapter.setOnItemDeleteListener(new MessageAdapter.OnItemDeleteListener() {
            @Override
            public void onDeleteItem(final int position) {
                final ConfirmDialog dialog=new ConfirmDialog(activity);
                dialog.setTitleText("确认要删除选中的调查吗？");
                dialog.show();
                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The row is looked up by the captured position when the user confirms,
                        // not when the dialog opens.
                        SurveyTrainBean.ContentBean contentBean = adapter.getDataList().get(position);
                        deleteSurvey(String.valueOf(contentBean.getId()));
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

        adapter.setOnItemSetReadListener(new MessageAdapter.OnItemSetReadListener() {
            @Override
            public void onSetReadItem(int position) {
                // Stored for the answered-count branch; without a paper no activity is opened,
                // since its id is needed for the extras.
                selectedSurvey = adapter.getDataList().get(position);
                if (selectedSurvey.getPaper() != null){
                    Bundle bundle = new Bundle();
                    bundle.putLong("trainClassId", trainClassId);
                    bundle.putLong("assessId", selectedSurvey.getId());
                    bundle.putLong("pagerId", selectedSurvey.getPaper().getId());
                    // Same keys as in TmAssessFragment, but with an empty assessType where that
                    // fragment passes ASSESS.
                    bundle.putString("assessType", "");
                    IntentLauncher.startActivityWithExtras(activity, TmSurveyUnAnswerActivity.class, bundle);
                }

            }
        });

        adapter.setOnSelectStateListener(new OnItemCheckedListener<SurveyTrainBean.ContentBean>() {

            @Override
            public void onItemCheckedChanged(final boolean checked, final SurveyTrainBean.ContentBean item) {
                final ConfirmDialog dialog=new ConfirmDialog(activity);
                // checked reflects the current published state: true offers to unpublish, false
                // offers to publish.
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
                            // Unpublish skips the paper check and sends the request right away
                            // with isPublishing false.
                            isPublishing = false;

                            selectedSurveyId = String.valueOf(item.getId());
                            publishSurvey(String.valueOf(item.getId()));
                        }else {
                            isPublishing = true;
                            selectedSurveyId = String.valueOf(item.getId());

                            // A publish goes through loadPaperDetail first, and the
                            // questions-loaded branch calls publishSurvey with selectedSurveyId; a
                            // survey with no paper only gets a toast.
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
     * The first page is loaded here, after the base onLoadData step.
     */
    @Override
    public void onLoadData() {
        super.onLoadData();
        requestList();
    }

    private void requestList() {
        // Hides any empty state before asking for the page; 12 is the page size, also used by
        // refreshComplete and updateLoadMoreState.
        setEmptyState(false);
        ApiRequests.getSurveyTrains(activity, messageHandler, String.valueOf(trainClassId), String.valueOf(pageIndex), "12");
    }

    private void publishSurvey(String surveyId) {
        // Sends isPublishing as the wanted state, so it must already be set; the reply uses the
        // publish-state code.
        ApiRequests.setSurveyPublished(activity, messageHandler, surveyId, isPublishing);
    }

    private void loadPaperDetail(String paperId) {
        // Its reply carries the paper's questions as a List under the questions-loaded code.
        ApiRequests.getSurveyQuestions(activity, messageHandler, paperId);
    }

    private void deleteSurvey(String deleteIds) {
        ApiRequests.deleteTrainingSurvey(activity, messageHandler, String.valueOf(trainClassId), deleteIds);
    }

    /**
     * A field initializer, so it exists before init and every request can pass it; the no-argument
     * Handler constructor binds it to the Looper of the constructing thread.
     */
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Ends the refresh indicator, logs the reply object and shows the empty state with
                // its reason flag set.
                case 0: // request failed
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                case 245: // survey list loaded
                    mLRecyclerView.refreshComplete(12);
                    SurveyTrainBean surveyListBean = (SurveyTrainBean) msg.obj;
                    List<SurveyTrainBean.ContentBean> content = surveyListBean.getContent();
                    hasMore = !surveyListBean.isLast();
                    // Example: isFirst true, isLast false and 12 items replace the data, set
                    // hasMore to true and raise pageIndex from 0 to 1; a later page with no items
                    // changes nothing.
                    if (!surveyListBean.isLast()) {
                        pageIndex++;//do not forget to increase pageIndex
                    }

                    // The first page replaces the data, later pages are appended, and an empty
                    // first page clears the list and shows the empty state.
                    if (content.size() > 0) {
                        if (surveyListBean.isFirst()) { // 第一页
                            adapter.setDataList(content);
                            updateLoadMoreState(content.size(), 12);
                        } else { // 下一页
                            adapter.addAll(content);
                        }
                    } else if (surveyListBean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                case 263: // paper questions loaded; publish only if the paper has questions
                    // Only the size of the raw List in msg.obj matters; zero questions blocks the
                    // publish with a toast.
                    if (((List) msg.obj).size()>0){

                        publishSurvey(selectedSurveyId);

                    }else {
                        ToastUtils.showToast("问卷信息不完善，不能发布");
                    }

                    break;
                case 247: // publish state changed

                    // The toast follows the isPublishing value set when the dialog was confirmed.
                    if (isPublishing){
                        ToastUtils.showToast("发布成功");
                    }else {
                        ToastUtils.showToast("取消发布成功");
                    }
                    refreshData();
                    break;
                case 249: // deleted
                    ToastUtils.showToast("删除成功");
                    refreshData();
                    break;
                case 271: // answered count loaded

                    // Only the exact string 0 shows the nobody-answered toast; any other count
                    // opens the activity for selectedSurvey.
                    String interviewCount = StringUtil.isStrEmpty((String)msg.obj);

                    if (interviewCount.equals("0")) {
                        ToastUtils.showToast("暂无人员参与作答");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putLong("trainClassId", trainClassId);
                        bundle.putLong("assessId", selectedSurvey.getId());
                        bundle.putLong("assessId", selectedSurvey.getId());
                        bundle.putLong("pagerId", selectedSurvey.getPaper().getId());
                        bundle.putString("assessType", "");
                        IntentLauncher.startActivityWithExtras(activity, TmSurveyUnAnswerActivity.class, bundle);
                    }
                    break;
                default:
                    break;
            }
        }

    };

}
