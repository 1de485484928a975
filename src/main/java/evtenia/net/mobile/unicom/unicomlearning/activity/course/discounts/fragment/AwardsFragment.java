/*
 * Shows a paged list of awards for the activity hosted by DiscountDetailsActivity. init builds the
 * recycler with a header and a divider, then wires the refresh and load-more listeners, and
 * onLoadData fetches the first page. Every request goes through requestAwards with a page size of
 * 12, and the shared handler receives the reply. A first page replaces the adapter data, later
 * pages are appended, and currentPage advances only while the server reports more pages.
 * Pull-to-refresh resets currentPage to 0, so the next reply is treated as a first page again.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.app.Activity;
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

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.DiscountDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.AwardsAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsAwardsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class AwardsFragment extends BaseRecyclerListFragment {

    private AwardsAdapter awardsAdapter;
    private ActivityDetailsAwardsBean awardsBean;
    private View headerPlaceholder;
    /**
     * Set only when the host is a DiscountDetailsActivity; requestAwards reads its activityId, so
     * any other host would fail there.
     */
    private DiscountDetailsActivity discountActivity;
    /**
     * Holds the negation of the latest page's isLast flag; load-more checks it before requesting.
     */
    private boolean hasMore;
    private DrawerLayout drawerLayout;

    /**
     * Zero-based index of the next page to request, advanced in the handler after each page that
     * is not the last.
     */
    private int currentPage = 0;
    private int selectedPosition = -1;
    private String ward = "";
    private String type = "";
    private String owner = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof DiscountDetailsActivity) {
            discountActivity = (DiscountDetailsActivity) activity;
        }
    }

    @Override
    public void init(View containerView) {

        super.init(containerView);
        setToolbarStyle(-2);
        initRecyclerView();
        // setListeners uses mLRecyclerViewAdapter, which setupRecyclerView inside initRecyclerView
        // creates, so initRecyclerView must run first.
        setListeners();
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
    }

    private void initRecyclerView() {
        awardsAdapter = new AwardsAdapter(hostActivity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int padding = DensityUtils.dp2px(hostActivity, 8f);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        //设置分割线
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerView(awardsAdapter, createHeaderView(), null, new LinearLayoutManager(getActivity()), null);
        mLRecyclerView.addItemDecoration(divider);
    }

    private void setListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                setNoDataVisible(false);
                // Refresh hides the empty view first, then restarts from page 0 through
                // reloadList.
                reloadList(currentPage, keyword, "", type, ward, owner);
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    requestAwards(currentPage);
                } else {
                    // No request is made; the list keeps its no-more state until a refresh clears
                    // it.
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    private View createHeaderView() {
        View v = LayoutInflater.from(hostActivity)
                .inflate(R.layout.top_coursedetail, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        headerPlaceholder = v.findViewById(R.id.header_placeholder);
        return v;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        requestAwards(currentPage);
    }

    private void requestAwards(int page) {
        // The activity id comes from the host; page and page size are sent as strings, and the 12
        // here must match the refreshComplete and updateLoadMore counts in the handler.
        ApiRequests.getActivityAwards(hostActivity, handler, discountActivity.activityId, String.valueOf(page), "12");
    }

    //重新刷新列表
    private void reloadList(int page, String keyword, String tag, String type, String ward, String owner) {
        // Resetting the page and the no-more flag makes the next reply a first page, which
        // replaces the adapter data instead of appending to it.
        currentPage = 0;
        mLRecyclerView.setNoMore(false);
        requestAwards(currentPage);
    }

    private String keyword = "";

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 907:
                    showMessage(msg.obj);
                    break;
                // Code 0 shows the server message and the empty view with its second flag set,
                // unlike the empty-first-page case below.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    setNoDataVisible(true, true);
                    break;
                case 99:
                    mLRecyclerView.refreshComplete(12);
                    awardsBean = (ActivityDetailsAwardsBean) msg.obj;
                    // Example: page 0 returns 12 items with isLast false, so hasMore is true and
                    // currentPage becomes 1, and the next load-more asks for page 1. If that page
                    // is the last, currentPage stays 1 and the next load-more only sets the
                    // no-more state.
                    hasMore = awardsBean.isLast() ? false : true;
                    if (!awardsBean.isLast()) {
                        currentPage = currentPage + 1;
                    }
                    // An empty first page clears the whole list; an empty later page keeps it.
                    if (awardsBean.getContent().size() == 0 && awardsBean.isFirst()) {
                        setNoDataVisible(true, false);
                        awardsAdapter.clear();
                    } else {
                        if(awardsBean.isFirst()){
                            awardsAdapter.setDataList(awardsBean.getContent());
                            // Only a first page updates the load-more state here; appended pages
                            // rely on hasMore instead.
                            updateLoadMore(awardsBean.getContent().size(), 12);
                        }else{
                            awardsAdapter.addAll(awardsBean.getContent());
                        }
                    }
                    break;
            }
        }
    };
}
