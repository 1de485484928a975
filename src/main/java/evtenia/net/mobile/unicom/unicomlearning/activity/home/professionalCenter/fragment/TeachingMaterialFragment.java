/*
 * Sets up a list of teaching materials under a header. At setup the list is filled with ten models
 * from BaseRecyclerListActivity.createTestModels. Pull-to-refresh, load-more and the first load
 * all go through requestMaterials. messageHandler keeps the paging state, pageIndex and hasMore,
 * from replies that carry a TrainClassSurveysBean. init calls initRecyclerView before
 * initListeners, and each of them sets a refresh listener on the list.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.ldf.calendar.component.CalendarViewAdapter;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.ProfessionalActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.adapter.TeachingMaterialAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassSurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

/**
 * 教辅资料
 */

public class TeachingMaterialFragment extends BaseRecyclerListFragment {
    private TeachingMaterialAdapter adapter;
    private long offeringId = 0;
    private int pageIndex = 0;
    private boolean hasMore = true;

    /**
     * Holds the header_placeholder child found in createHeaderView, not the whole inflated header.
     */
    private View headerView;

    /**
     * Code 0 is a failed request and code 16 a page of surveys. Both complete the refresh with a
     * count of 20, while the refresh listener in initListeners completes with 10.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: // request failed
                    mLRecyclerView.refreshComplete(20);
                    showMessage(msg.obj);
                    // A failure clears the inherited loaded flag and shows the empty view.
                    loaded = false;
                    setNoDataVisible(true);


                    break;
                case 16: // survey page loaded
                    mLRecyclerView.refreshComplete(20);
                    TrainClassSurveysBean bean = (TrainClassSurveysBean) msg.obj;
                    bean.getContent();
                    // Example: a reply with isLast false sets hasMore to true and moves pageIndex
                    // from 0 to 1. After a reply with isLast true, the next load-more only calls
                    // setNoMore.
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) {
                        pageIndex++;
                    }

                    break;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ProfessionalActivity) {
            ProfessionalActivity mrjActivity = (ProfessionalActivity) activity;
        }
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);
        setToolbarStyle(-2);
        initRecyclerView();
        initListeners();
    }

    private void initRecyclerView() {
        adapter = new TeachingMaterialAdapter(hostActivity);
        DividerDecoration dividerLine = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setLeftPadding(R.dimen.dimen_8dp)
                .setRightPadding(R.dimen.dimen_8dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        // This local headerView is the whole inflated header; createHeaderView has already stored
        // its placeholder child in the field of the same name.
        View headerView = createHeaderView();
        setupRecyclerView(adapter, headerView, null, new LinearLayoutManager(getActivity()), null);
        mLRecyclerView.addItemDecoration(dividerLine);

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                pageIndex = 0;
                // Besides resetting pageIndex, this listener asks CalendarViewAdapter to reload
                // its selected date through a static call.
                CalendarViewAdapter.loadSelectedDate();

            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // As in the other lists, load-more stops requesting once a reply has been marked
                // last.
                if (hasMore) {
                    requestMaterials();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        // Fills the list with ten generated rows at setup, before any reply arrives.
        adapter.setDataList(BaseRecyclerListActivity.createTestModels(10));
    }

    private void initListeners() {
        // This listener is set after the one in initRecyclerView, because init calls this method
        // second.
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                // Resets both paging values, then completes the refresh with a count of 10 as soon
                // as requestMaterials returns, without waiting for a reply.
                hasMore = true;
                requestMaterials();
                mLRecyclerView.refreshComplete(10);
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    private View createHeaderView() {
        // The content view is passed as parent with attachToRoot false. The header gets layout
        // params from that parent without being added to it.
        View headerView = LayoutInflater.from(hostActivity).inflate(R.layout.header_teaching_material, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        this.headerView = headerView.findViewById(R.id.header_placeholder);
        return headerView;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The first load goes through requestMaterials, the same call used by refresh and
        // load-more.
        requestMaterials();
    }

    private void requestMaterials() {
    }


}
