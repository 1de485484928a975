/*
 * Paged list of replies for one teacher, with deletion. onLoad reads teacherId, creates the delete
 * dialog, then sets up the list, its listeners and the title bar in that order. requestData asks
 * for page number page, 12 rows at a time, and all results arrive on the shared handler: 0 for
 * errors, 116 for a page, 118 after a delete. The handler advances page and hasMore from each
 * page's isLast flag, pull-to-refresh and the Refresh button reset page to 0, and load-more only
 * requests while hasMore is true. A delete goes from an adapter click to selectedPosition, the
 * dialog, deleteReplies, and finally a forced refresh.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter.LeaveMessageAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerLeaveListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.DeleteDialog;

/**
 * 讲师空间
 */
public class LeaveMessageActivity extends BaseActivity {
    /**
     * 返回
     */
    @BindView(R.id.back)
    LinearLayout             back;
    @BindView(R.id.back_img)
    ImageView                backImg;

    @BindView(R.id.toolbar_tpye1)
    LinearLayout             toolbarTpye1;

    /**
     * 标题文字
     */
    @BindView(R.id.title_tv)
    TextView                 titleTv;

    /**
     * 文字部分
     */
    @BindView(R.id.tight_text_layout)
    LinearLayout             tightTextLayout;
    @BindView(R.id.right_tv)
    TextView                 rightTv;
    @BindView(R.id.Refresh_btn)
    Button                   Refresh_btn;
    @BindView(R.id.recyclerView)
    /**
     * 滑动列表
     */
    MyLRecyclerView          mLRecyclerView;
    /**
     * 滑动适配器
     */
    private LeaveMessageAdapter leaveMessageAdapter;
    @BindView(R.id.screen_layout)
    LinearLayout             screenLayout;
    @BindView(R.id.title_right)
    ImageView                titleRight;
    @BindView(R.id.nodata_layout)
    LinearLayout             nodataLayout;

    /**
     * A page shorter than pageSize is treated as the last one. For example, 7 rows against 12
     * calls setNoMore(true, 0), while 12 rows keeps loading enabled.
     */
    protected void updateLoadMoreState(int size, int pageSize) {

        if (size < pageSize) {
            mLRecyclerView.setNoMore(true, 0);
        } else {
            mLRecyclerView.setNoMore(false);
        }
    }

    protected void showNoData(boolean isVisible) {

        // Showing the empty state also clears the inner list, but only on the change from hidden
        // to visible. Hiding the empty state only changes its visibility.
        if (isVisible) {
            if (nodataLayout.getVisibility() != View.VISIBLE) {
                nodataLayout.setVisibility(View.VISIBLE);

                if (recyclerAdapter != null) {
                    RecyclerView.Adapter adapter = recyclerAdapter.getInnerAdapter();
                    if (adapter instanceof ListBaseAdapter) {
                        ((ListBaseAdapter)adapter).clear();
                    }
                }
            }
        } else {
            if (nodataLayout.getVisibility() != View.GONE) {
                nodataLayout.setVisibility(View.GONE);
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lecturezone;
    }

    @Override
    @OnClick({R.id.back, R.id.Refresh_btn})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.Refresh_btn) {
            // Restarts from the first page, the same as pull-to-refresh.
            page = 0;
            requestData();
        }
    }

    /**
     * page is the zero-based index of the next page to request, and it grows only when a response
     * is not the last. hasMore mirrors the last response's !isLast.
     */
    private int page = 0;
    private boolean hasMore = true;
    @Override
    public void onLoad() {
        titleTv.setText("讲师空间");
        Intent it = getIntent();
        if (it != null) {
            teacherId = it.getStringExtra("teacherId");
        }
        // The dialog must exist before initListeners() attaches its delete listener.
        deleteDialog = new DeleteDialog(activity);
        // No data
        nodataLayout.setVisibility(View.GONE);
        // initRecyclerView must run before initListeners, because it creates leaveMessageAdapter,
        // which initListeners uses.
        initRecyclerView();
        initListeners();
        initTitleBar();
    }

    /**
     * This handler is shared by the list request, the delete request and the adapter. Both the
     * error and page branches call refreshComplete(12) to end the refresh or load-more indicator.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://显示错误信息
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    isFlagged = false;
                    break;
                case 116:
                    mLRecyclerView.refreshComplete(12);
                    showNoData(false);
                    LecturerLeaveListBean bean = (LecturerLeaveListBean)msg.obj;
                    List<LecturerLeaveListBean.ContentBean> content = bean.getContent();
                    // For example, a first page with isLast false moves page from 0 to 1 and
                    // leaves hasMore true, so the next load-more asks for page 1.
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) {
                        page++;
                    }
                    // Later pages are appended, and only a first page updates the load-more state.
                    // An empty first page clears the list and shows the no-data layout; an empty
                    // later page keeps the list.
                    if (content.size() > 0) {
                        if (bean.isFirst()) {
                            leaveMessageAdapter.setDataList(content);
                            updateLoadMoreState(content.size(), 12);
                        } else {
                            leaveMessageAdapter.addAll(content);
                        }
                    } else if (bean.isFirst()) {
                        leaveMessageAdapter.clear();
                        showNoData(true);
                    }
                    break;
                case 118:
                    mLRecyclerView.forceToRefresh();
                    break;
            }
        }
    };

    private void initListeners() {

        leaveMessageAdapter.setOnDelListener(new LeaveMessageAdapter.OnMessageClickListener() {
            @Override
            public void onMessageClick(View view, int position) {
                // The clicked row is remembered here so that the dialog's delete callback, which
                // has no position of its own, can find the item.
                deleteDialog.show();
                selectedPosition = position;
            }
        });

        deleteDialog.setOnDelListener(new DeleteDialog.DelListener() {
            @Override
            public void onDelete(View vv) {
                // 删除
                LecturerLeaveListBean.ContentBean contentBean = leaveMessageAdapter.getDataList().get(
                        selectedPosition);
                // Ids are sent as JSON-array text; for example, id 42 becomes "[42]". A deleted
                // reply (what 118) reloads the list.
                ApiRequests.deleteReplies(activity,handler, "["+contentBean.getId()+"]");

            }
        });
    }

    /**
     * Wraps leaveMessageAdapter so a header can be added. showNoData gets the inner adapter back
     * through getInnerAdapter.
     */
    private LRecyclerViewAdapter recyclerAdapter;
    /**
     * 初始化recycle
     */
    private void initRecyclerView() {
        DividerDecoration divider = new DividerDecoration.Builder(
                activity).setHeight(R.dimen.dimen_10dp)
                .setColorResource(R.color.main_bg_color).build();
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mLRecyclerView.addItemDecoration(divider);
        // Receives the activity's handler, the same one that receives the list and delete
        // responses.
        leaveMessageAdapter = new LeaveMessageAdapter(activity, handler, null);
        recyclerAdapter = new LRecyclerViewAdapter(leaveMessageAdapter);
        recyclerAdapter.addHeaderView(createHeaderView());
        mLRecyclerView.setAdapter(recyclerAdapter);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                page = 0;
                requestData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                // Requests the next page only while the last response was not the last page.
                // Otherwise it marks the list as having nothing more to load.
                if (hasMore) {
                    requestData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void onLoadData() {
        // The first request goes out with page still 0.
        requestData();
    }

    private String  teacherId  = "";
    private boolean refreshing = true;
    /**
     * 请求数据
     */
    private void requestData(){
        // Page index and page size are sent as strings. The size 12 matches the values passed to
        // refreshComplete and updateLoadMoreState.
        ApiRequests.getLecturerLeaveList(activity, handler, teacherId, String.valueOf(page), "12");
    }
    private DeleteDialog deleteDialog;
       /**
        * Stays -1 until a row's delete action is tapped.
        */
       private int selectedPosition = -1;

    private View headerView;

    /**
     * 初始化头部视图
     */
    private View createHeaderView(){
        // Inflates against the content root so the header's layout params resolve. It passes false
        // so the view isn't attached there, because the list adapter adds it.
        headerView = LayoutInflater.from(activity).inflate(
                R.layout.top_coursedetail, (ViewGroup)activity.findViewById(android.R.id.content),
                false);
        return headerView;
    }

    /**
     * 初始化头部
     */
    private void initTitleBar() {
        backImg.setImageResource(R.mipmap.back);
        titleRight.setVisibility(View.INVISIBLE);
        // Styles the shared title bar: back icon, hidden right image, title colour.
        titleTv.setTextColor(getResources().getColor(R.color.title_4b414a));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to views in this activity's layout.
        ButterKnife.bind(this);
    }
}
