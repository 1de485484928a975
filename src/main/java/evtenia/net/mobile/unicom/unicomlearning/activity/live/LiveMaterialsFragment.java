/*
 * Shows the materials of one group as a paged single-column list under a header, with the group id
 * taken from the "materialGroupId" argument. onLoadData fetches the first page, pull to refresh
 * resets page to 0 first, and load more requests the next page only while hasMore is true.
 * Responses arrive as Messages on handler, which replaces the list for a first page, appends later
 * pages and advances page. Tapping a row opens a web page keyed by that row's id and titled with
 * its name.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import android.os.Bundle;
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

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseDataAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDataBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 课程资料
 */

public class LiveMaterialsFragment  extends BaseRecyclerListFragment{

    private CourseDataAdapter adapter;
    private int page = 0;
    /**
     * False until the first response arrives, so a load more before then only shows the no-more
     * state.
     */
    private boolean  hasMore;

    private View headerView;

    /**
     * Stays empty when the fragment has no arguments. A Bundle without the key gives null.
     */
    private String materialGroupId = "";

    @Override
    public void init(View view) {
        super.init(view);
        setToolbarStyle(-2);

        Bundle args = getArguments();
        if (args != null) {
            materialGroupId  = args.getString("materialGroupId");
        }
        initRecyclerView();
        initListeners();
    }

    private void initRecyclerView() {
        adapter = new CourseDataAdapter(hostActivity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        // The header comes from createHeaderView, and the divider is added once setup is done.
        setupRecyclerView(adapter,createHeaderView(),null,new LinearLayoutManager(getActivity()),null);
        mLRecyclerView.addItemDecoration(divider);
    }

    private void initListeners() {
        // 刷新
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page goes back to 0, so the response is the first page and replaces the list.
                page = 0;
                loadData();
            }
        });

        // 加载
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore){
                    // Load more calls requestMaterials directly, skipping the no-data reset that
                    // loadData does.
                    requestMaterials();
                }else{
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        // 点击资料
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the row's id as text and its name to open that material as a web page.
                IntentLauncher.openWebPageByKey(hostActivity,String.valueOf(adapter.getDataList().get(position).getId()),adapter.getDataList().get(position).getName());
            }
        });
    }

    private View createHeaderView() {
        View header_view = LayoutInflater.from(hostActivity)
                .inflate(
                R.layout.top_coursedetail,
                (ViewGroup) hostActivity.findViewById(android.R.id.content),
                false);
        headerView = header_view.findViewById(R.id.header_placeholder);
        return  header_view;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The first page is requested here, after the base onLoadData() has run.
        loadData();
    }

    /**
     * A what of 387 carries a CourseDataBean in obj, and a what of 949 carries what showMessage
     * displays. Example: a first page with isLast false sets hasMore to true and page to 1.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 387:
                    CourseDataBean mCourseDataBean = (CourseDataBean) msg.obj;
                    List<CourseDataBean.ContentBean> content = mCourseDataBean.getContent();
                    mLRecyclerView.refreshComplete(12);
                    hasMore = !mCourseDataBean.isLast() ;
                    if (!mCourseDataBean.isLast()){
                        page++;
                    }
                    if (content.size() > 0){
                        if (mCourseDataBean.isFirst()){
                            adapter.setDataList(content);
                            updateLoadMore(content.size(),12);
                        }else{
                            adapter.addAll(content);
                        }
                    }else if (mCourseDataBean.isFirst()){
                        // An empty first page clears the list and shows the no-data view.
                        adapter.clear();
                        setNoDataVisible(true,false);
                    }
                    break;
                case 949:
                    // The failure path shows the no-data view with its second flag true, unlike
                    // the empty-first-page case.
                    setNoDataVisible(true,true);
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Used for the first load and for refresh: it hides the no-data view, then requests the
     * current page.
     */
    private void loadData() {
        setNoDataVisible(false);
        requestMaterials();
    }

    private void requestMaterials(){
        ApiRequests.loadCourseData(hostActivity,handler,materialGroupId,String.valueOf(page),"12");
    }
}
