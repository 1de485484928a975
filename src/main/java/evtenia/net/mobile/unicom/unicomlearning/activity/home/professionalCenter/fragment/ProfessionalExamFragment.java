/*
 * Lists exams for a fixed offering id, twelve per page under a header view, and opens an exam's
 * info screen when a row is tapped. initFilter builds a filter that every page request sends to
 * ApiRequests.getExamList. messageHandler handles the replies: it replaces the rows for a first
 * page, appends later pages and tracks pageIndex and hasMore for the listeners. A tap sends a
 * second request, ApiRequests.enterExam. Its reply carries a uceId, which is put in a Bundle for
 * the launch of ExamInfoActivity. The filter must exist before any request reads it, which is why
 * init builds it before wiring the list.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.ProfessionalActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamInfoActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamEnterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 专业考试
 */
public class ProfessionalExamFragment extends BaseRecyclerListFragment {

    private TrainExamAdapter examAdapter;

    private long offeringId;
    /**
     * The zero-based page the next request asks for. A reply advances it only when more pages
     * follow, and refresh sets it back to 0.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;

    /**
     * Bound to the thread that creates the fragment, through the no-argument Handler constructor.
     * Code 0 is a failed request, 27 an exam page and 31 the reply to entering an exam. Code 907
     * is handled like a failure, but it also shows the empty view.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: // request failed
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    // Both failure paths clear the inherited loaded flag, while a loaded page
                    // leaves that flag unchanged.
                    loaded = false;

                    break;
                case 27: // exam list loaded
                    // Each loaded page blanks the exam name in the shared filter, so later page
                    // requests go out without a name.
                    filterBean.setExamName("");
                    mLRecyclerView.refreshComplete(12);
                    ExamListBean examListBean = ((ExamListBean) msg.obj);
                    List<ExamListBean.ContentBean> content = examListBean.getContent();
                    // Example: with 30 exams, pages 0 and 1 come back with isLast false and move
                    // pageIndex to 2. Page 2 holds the last 6 exams and is marked last, so hasMore
                    // turns false and the next load-more only calls setNoMore.
                    hasMore = !examListBean.isLast();
                    if (!examListBean.isLast()) {
                        pageIndex++;
                    }
                    // The first page replaces the rows and later pages append. An empty first
                    // page clears the list and shows the empty view.
                    if (content.size() > 0) {
                        if (examListBean.isFirst()) {
                            examAdapter.setDataList(content);
                            // Only a first page updates the load-more footer, passing its row
                            // count and the page size of 12.
                            updateLoadMore(content.size(), 12);
                        } else {
                            examAdapter.addAll(content);

                        }
                    } else if (examListBean.isFirst()) {
                        examAdapter.clear();
                        setNoDataVisible(true);
                    }

                    break;
                case 31: // exam entered, open its info page
                    ExamEnterBean enterBean= (ExamEnterBean) msg.obj;
                    Bundle bundle = new Bundle();
                    // The uceId from the enter reply is the only extra that ExamInfoActivity
                    // receives from here.
                    bundle.putInt("uceId", enterBean.getUceId());
                    IntentLauncher.launchWithExtras(hostActivity,ExamInfoActivity.class,bundle);
                    break;
                case 907:
                    mLRecyclerView.refreshComplete(12);
                    setNoDataVisible(true);
                    showMessage(msg.obj);
                    loaded = false;
                    break;
            }
        }
    };

    private DrawerLayout drawerLayout;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ProfessionalActivity) {
            ProfessionalActivity mrjActivity = (ProfessionalActivity) activity;
            // Any ProfessionalActivity host gets the same fixed offering id. With any other host,
            // offeringId stays 0.
            offeringId = 174493;
        }
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);
        setToolbarStyle(-2);
        // initFilter runs after onAttach has set offeringId because it copies that id into the
        // filter as a string. It also runs before any loadExams call, which sends the filter.
        initFilter();
        initRecyclerView();
        initListeners();
        // The drawer is looked up in the host activity's layout, not in the fragment's root view.
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
    }

    private ExamFilterBean filterBean;

    private void initRecyclerView() {
        examAdapter = new TrainExamAdapter(hostActivity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        View headerView = createHeaderView();
        setupRecyclerView(examAdapter, headerView, null, new LinearLayoutManager(getActivity()), null);
        mLRecyclerView.addItemDecoration(divider);
    }

    private void initListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Refresh asks for page 0 again. hasMore keeps its value until that reply rewrites
                // it.
                pageIndex = 0;
                loadExams();

            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if (hasMore) {
                    loadExams();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row's exam id starts the enter request. Navigation happens only when
                // that reply arrives as code 31.
                ExamListBean.ContentBean examBean = examAdapter.getDataList().get(position);
                requestExamTotal(examBean.getExamId());

            }
        });

    }

    private View createHeaderView() {
        // The content view is passed as parent with attachToRoot false. The header gets layout
        // params from that parent without being added to it, and the list attaches it instead.
        View headerView = LayoutInflater.from(hostActivity).inflate(R.layout.header_teaching_material, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);

        return headerView;
    }

    private void initFilter() {
        filterBean = new ExamFilterBean();
        // These filter values stay fixed for the fragment's lifetime. The only exception is the
        // exam name, which the handler blanks after every loaded page.
        filterBean.setEnrollType("REQUIRED");
        filterBean.setOrderType("");
        filterBean.setExamWh("TRAININGCLASS");
        filterBean.setExamSatus("");
        filterBean.setExamName("");
        filterBean.setOfferingId(String.valueOf(offeringId));
        filterBean.setEpType("MB");
        filterBean.setSort("start_time,desc");

    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        loadExams();
    }

    private void loadExams() {
        // Hides the empty view before each request. A failure, code 907 or an empty first page
        // shows it again.
        setNoDataVisible(false);
        requestExamList();
    }

    private void requestExamList() {
        // Sends the shared filter object together with the page index and the page size "12", both
        // as strings.
        ApiRequests.getExamList(this.hostActivity, messageHandler, filterBean, String.valueOf(pageIndex), "12");
    }

    private void requestExamTotal(int examId) {
        // The reply to this request is handled under code 31 in messageHandler.
        ApiRequests.enterExam(this.hostActivity, messageHandler, String.valueOf(examId));
    }



}
