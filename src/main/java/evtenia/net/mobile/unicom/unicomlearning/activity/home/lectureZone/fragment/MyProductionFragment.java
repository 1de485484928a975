/*
 * Lists a teacher's articles with actions to add, edit and delete them. init reads teacherId,
 * hides the empty layout, builds the list and then attaches the row listeners. loadArticles
 * requests pages of 12 through ApiRequests. The reply arrives on handler: message 109 replaces or
 * extends the rows and advances page, and message 111 forces a refresh back to page 0. Adding and
 * editing both open AddArticleActivity for a result with request code 1.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.AddArticleActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.LectureContentActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter.LectureZoneAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public class MyProductionFragment extends BaseFragment {

    /**
     * Bound by the view binding. Clicking it reloads from page 0.
     */
    @BindView(R.id.Refresh_btn)
    Button Refresh_btn;

    /**
     * Wraps listAdapter and carries the header view. setEmptyState reaches the rows through its
     * inner adapter.
     */
    private LRecyclerViewAdapter adapter;
    @BindView(R.id.recyclerView)
    MyLRecyclerView mLRecyclerView;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    /**
     * Holds only the article rows, because the header lives in the wrapping adapter. Positions
     * from its listeners index its data list directly.
     */
    private LectureZoneAdapter listAdapter;
    /**
     * Next page to request. It becomes 0 on refresh or on the refresh button, and goes up by one
     * after each reply not marked last.
     */
    private int page = 0;
    /**
     * Starts true, so load-more can request before any reply. After that it mirrors the latest
     * reply's isLast.
     */
    private boolean hasMore = true;

    private long categoryId ;
    private String teacherId;


    @Override
    public void init(View view) {

        categoryId = 166009L;
        Bundle bundle = getArguments();
        if (bundle!=null){

            // Used for every article request and passed on to AddArticleActivity. It stays null
            // when the fragment has no arguments.
            teacherId = bundle.getString("teacherId");
        }
        nodataLayout.setVisibility(View.GONE);
        // initRecycler must run first, because it creates listAdapter and initListeners attaches
        // listeners to it.
        initRecycler();
        initListeners();

    }

    /**
     * Example: 7 rows against a page size of 12 shows the no-more footer, while a full 12 rows
     * keeps load-more enabled.
     */
    protected void checkHasMore(int listSize, int pageSize) {
        if (listSize < pageSize) {
            mLRecyclerView.setNoMore(true, 0);
        } else {
            mLRecyclerView.setNoMore(false);
        }
    }

    private void initListeners() {

        listAdapter.setOnItemClickListener(new LectureZoneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                //文章详情

                Bundle bundle = new Bundle();
                // The tapped article's id is passed to LectureContentActivity under the
                // "teacherId" key.
                String id = String.valueOf(listAdapter.getDataList().get(position).getId());
                bundle.putString("teacherId", id);
                IntentLauncher.startActivityWithExtras(hostActivity, LectureContentActivity.class, bundle);

            }
        });

        listAdapter.setOnActionListener(new LectureZoneAdapter.OnItemActionListener() {
            @Override
            public void onDelete(int position) {

                String id = String.valueOf(listAdapter.getDataList().get(position).getId());
                // Deletion is sent with this fragment's handler, and the row is not removed here,
                // so the list changes only when it is next reloaded.
                ApiRequests.deleteArticle(hostActivity, handler, id);

            }

            @Override
            public void onEdit(int position) {

                // Each field is turned into text with String.valueOf, so a null object field
                // arrives as the text "null".
                String id = String.valueOf(listAdapter.getDataList().get(position).getId());
                String name = String.valueOf(listAdapter.getDataList().get(position).getName());
                String content = String.valueOf(listAdapter.getDataList().get(position).getContent());
                String readOption = String.valueOf(listAdapter.getDataList().get(position).getReadOption());
                String observer = String.valueOf(listAdapter.getDataList().get(position).getObserver());
                Bundle bundle = new Bundle();
                bundle.putString("teacherId", teacherId);
                bundle.putString("articleId", id);
                bundle.putString("title", name);
                bundle.putString("content", content);
                bundle.putString("readOption", readOption);
                bundle.putString("observer", observer);

                // Uses request code 1, the same code as the header's add button.
                IntentLauncher.startActivityForResultWithExtras(hostActivity, AddArticleActivity.class, bundle, 1);

            }
        });

    }

    private void initRecycler() {



        //添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(hostActivity)
                .setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        //创建线性布局
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        mLRecyclerView.addItemDecoration(divider);
        //适配器
        listAdapter = new LectureZoneAdapter(hostActivity);
        // The header is added to the wrapper rather than to listAdapter, so listAdapter's data
        // list holds only articles.
        adapter = new LRecyclerViewAdapter(listAdapter);
        adapter.addHeaderView(createHeaderView());
        mLRecyclerView.setAdapter(adapter);

        //刷新操作
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Restarting at page 0 makes the reply a first page, so it replaces the rows
                // instead of appending.
                page = 0;
                loadArticles();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                // Requests the current page, which the last reply already advanced. With no more
                // pages, the footer switches to no-more instead.
                if (hasMore) {
                    loadArticles();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        Refresh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same reset as pull-to-refresh, but without showing the pull indicator.
                page = 0;
                loadArticles();

            }
        });

    }

    @Override
    public void onLoadData() {

        // The first load uses the current page, which is 0 on first use.
        loadArticles();

    }

    /**
     * Sends page and the size 12 as text. The reply is handled by handler.
     */
    private void loadArticles() {
        //加载文章列表
        ApiRequests.getTeacherArticles(hostActivity, handler, teacherId, String.valueOf(page), "12");

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 918 stops the indicator, shows the message and resets the inherited loaded flag.
                case 918:
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    loaded = false;
                    break;
                case 109:      //文章内容
                    mLRecyclerView.refreshComplete(12);
                    // Hides the empty layout before checking the data, so a non-empty reply is
                    // never covered by it.
                    setEmptyState(false);

                    TeacherArticleBean articleBean = (TeacherArticleBean) msg.obj;
                    List<TeacherArticleBean.ContentBean> list = articleBean.getContent();


                    // Example: a reply for page 0 that is not last sets hasMore true and page to
                    // 1. A last reply leaves page where it is, and later load-mores show the
                    // no-more footer.
                    hasMore = !articleBean.isLast();
                    if (!articleBean.isLast()){
                        page++;
                    }

                    // An empty first page clears every row and shows the empty state; an empty
                    // later page keeps the rows already loaded.
                    if (list.size()>0){


                        if (articleBean.isFirst()){
                            listAdapter.setDataList(list);
                            // Only a first page sets the footer state. Appended pages rely on
                            // hasMore at the next load-more.
                            checkHasMore(list.size(), 12);
                        }else{
                            listAdapter.addAll(list);

                        }



                    }else if (articleBean.isFirst()){
                        listAdapter.clear();
                        setEmptyState(true);
                    }

                    break;
                case 111:
                    // 111 triggers forceToRefresh, which reloads through the list's refresh path,
                    // starting again from page 0.
                    mLRecyclerView.forceToRefresh();

                    break;
                default:
                    break;
            }
        }
    };

    private View createHeaderView() {
        // The content view is passed as parent only to size the header's layout params;
        // attachToRoot is false, so the wrapping adapter adds the header itself.
        View header = LayoutInflater.from(hostActivity).inflate(R.layout.header_lecturearticle, (ViewGroup) hostActivity.findViewById(android.R.id.content),false);
        TextView textView1 = (TextView) header.findViewById(R.id.header_btn);
        textView1.setText("添加文章");
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("teacherId", teacherId);

                // The add button sends only teacherId, with no article fields, which is what
                // separates it from the edit path.
                IntentLauncher.startActivityForResultWithExtras(hostActivity, AddArticleActivity.class, bundle, 1);

            }
        });

        TextView textView2 = (TextView) header.findViewById(R.id.header_text);
        textView2.setText("文章");

        return header;
    }


    /**
     * Acts only when the visibility actually changes. Showing the empty layout also clears the
     * inner rows, but only if the layout was not already visible.
     */
    protected void setEmptyState(boolean emptyState) {
        if (emptyState) {
            if (nodataLayout.getVisibility() != View.VISIBLE) {
                nodataLayout.setVisibility(View.VISIBLE);
                // The adapter null check covers calls made before initRecycler has built the
                // wrapper.
                if (adapter != null) {
                    RecyclerView.Adapter<?> innerAdapter = adapter.getInnerAdapter();

                    if (innerAdapter instanceof ListBaseAdapter) {
                        ((ListBaseAdapter<?>) innerAdapter).clear();
                    }
                }
            }
        } else {
            if (nodataLayout.getVisibility() != View.GONE)
                nodataLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    protected int getLayoutId() {
        // Supplies the recyclerView, nodata_layout and Refresh_btn views that the view binding
        // looks up by id.
        return R.layout.fragmnent_lecturezone;
    }


}
