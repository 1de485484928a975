/*
 * Paged, pull-to-refresh list of the surveys the user has joined, optionally filtered by answered
 * state. Refresh resets pageIndex to 0, and load-more requests the next page while hasMore holds.
 * Both go through loadPage, which calls ApiRequests.loadSurveys with this fragment's handler. The
 * handler treats message 0 as a failure and message 3 as a SurveysBean page. It advances
 * pageIndex, then replaces the list for a first page or appends for later pages. A row tap checks
 * answer, review and date rules before opening the survey.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.survey;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.survey.adapter.SurveyJoinedAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.SurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

public class SurveyJoinedFragment extends BaseRecyclerListFragment {

    /**
     * This is a zero-based server page number. It is advanced only after a non-last page arrives
     * and reset to 0 on refresh.
     */
    private int pageIndex = 0;
    private SurveyJoinedAdapter adapter;
    /**
     * hasMore is set from the last response's isLast flag. Load-more only shows "no more" once
     * this is false.
     */
    private boolean hasMore=true;
    /**
     * The filter code sent with every request. The empty string means no filter, and
     * SurveyActivity may set "Y" or "N".
     */
    private String filterType="";

    @Override
    public void init(View view) {
        super.init(view);

        setToolbarStyle(-2);
        adapter= new SurveyJoinedAdapter(hostActivity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerView(adapter, null, null, divider);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // The page number is reset before loading so the first page is fetched again. The
                // handler then sees isFirst and replaces the list.
                pageIndex = 0;
                loadPage();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                // When the last page has arrived, no request is made and the footer shows the end
                // of the list.
                if(hasMore){
                    loadPage();
                }else{
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final SurveysBean.ContentBean content = adapter.getDataList().get(position);
                long nowDate = System.currentTimeMillis();
                long endDate = content.getEndDate();
                long startDate = content.getStartDate();
                boolean endFlag = WebContentHelper.isEndReached(nowDate, endDate);
                boolean beginFlag = WebContentHelper.isNotAfter(nowDate, startDate);
                // An already answered survey ("1") can be reopened only if review is allowed. This
                // check runs before the date checks.
                if (CommonUtils.nullToEmpty(content.getIsAnswer()).equals("1") && !content.isIsReview()) {
                    ToastUtils.showToast("此问卷不允许重复作答");
                    return;
                }
                // A zero end or start date counts as no limit on that side. For example, a survey
                // with endDate 0 is never reported as ended, whatever isEndReached returns.
                if (endFlag && content.getEndDate() != 0) {
                    ToastUtils.showToast("调查已经结束！");
                    return;
                } else if (!beginFlag && content.getStartDate() != 0) {
                    ToastUtils.showToast("调查还未开始！");
                    return;
                }
                // The row id, survey id, paper id and answer flag are all passed on so the survey
                // screen can tell a new attempt from a review.
                IntentLauncher.openSurvey(hostActivity, content.getId(), content.getSurveyId(), content.getPaperId(), content.getIsAnswer());
            }
        });
    }
    @Override
    public void onLoadData() {
        super.onLoadData();
        loadPage();
    }

    private void loadPage(){
        setEmptyVisible(false);
        // Requests page pageIndex with a fixed size of "12" and the current filter. The reply
        // arrives asynchronously on the handler below.
        ApiRequests.loadSurveys(hostActivity, handler, filterType, String.valueOf(pageIndex), "12", "");
    }

    public void setFilter(String type){
        filterType=type;
        // Storing the code before refreshData ensures the reload that follows sends the new
        // filter.
        refreshData();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Failure: the refresh indicator is stopped, the error is shown, and loaded is
                // cleared so a later load can try again.
                case 0:
                    mLRecyclerView.refreshComplete(20);
                    showMessage(msg.obj);
                    loaded=false;
                    break;
                case 3:
                    mLRecyclerView.refreshComplete(12);
                    SurveysBean surveysBean = (SurveysBean) msg.obj;
                    List<SurveysBean.ContentBean> contentBean = surveysBean.getContent();
                    // For example, after the first load with pageIndex 0, a non-last reply moves
                    // it to 1 and the next load-more asks for page 1. A last reply leaves
                    // pageIndex unchanged and sets hasMore to false.
                    hasMore = !surveysBean.isLast(); //如果是末页那么hasMore 为false
                    if (!surveysBean.isLast()) {
                        pageIndex++;
                    }
                    if (contentBean.size()>0) {
                        // A first page replaces the whole list, so a refresh or filter change
                        // drops old rows. Later pages are appended.
                        if (surveysBean.isFirst()) {
                            adapter.setDataList(contentBean);
                            updateLoadMore(contentBean.size(), 12);
                        } else {
                            adapter.addAll(contentBean);
                        }
                    } else if (surveysBean.isFirst()) {
                        adapter.clear();
                        setNoDataVisible(true, false);
                    }
                    break;
            }
        }
    };
}
