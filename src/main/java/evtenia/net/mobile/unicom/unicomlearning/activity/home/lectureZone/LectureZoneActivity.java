/*
 * Lists a teacher's articles twelve per page, with a header button to add an article and per-item
 * actions to open, edit or delete one. initViews reads the teacherId extra and builds the list,
 * listeners and title bar, and loadData requests the page in pageIndex. Replies arrive on the
 * Handler: message 109 fills or extends the list and advances paging, 111 forces a refresh, and
 * 918 ends the refresh and shows a toast. Adding and editing open AddArticleActivity for a result
 * with request code 1, and onActivityResult refreshes the list only when that returns RESULT_OK.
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
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter.LectureZoneAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

/**
 * 讲师文章列表页面
 */

public class LectureZoneActivity extends BaseActivity {
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.tight_text_layout)
    LinearLayout tightTextLayout;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.recyclerView)
    MyLRecyclerView mLRecyclerView;
    @BindView(R.id.Refresh_btn)
    Button Refresh_btn;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    private LectureZoneAdapter adapter;
    private long columnId;
    private String teacherId;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Zero-based page to request next. Pull refresh and Refresh_btn reset it to 0, and the handler
     * increments it only when the reply is not the last page.
     */
    private int pageIndex = 0;
    /**
     * Starts true so a load-more before any reply still sends a request.
     */
    private boolean hasMore = true;

    /**
     * The no-argument Handler binds to the creating thread's Looper, so list and toast updates run
     * there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 109: //加载文章列表
                    mLRecyclerView.refreshComplete(12);
                    // Hides the no-data layout first. It is shown again below only for an empty
                    // first page.
                    toggleEmptyView(false);
                    TeacherArticleBean bean = (TeacherArticleBean) msg.obj;
                    List<TeacherArticleBean.ContentBean> datas = bean.getContent();
                    hasMore = !bean.isLast();
                    // Example: a reply for page 2 with isLast false gives hasMore true and
                    // pageIndex 3. A last page leaves pageIndex unchanged and makes the next
                    // load-more show the no-more footer.
                    if (!bean.isLast()) pageIndex++;
                    // An empty first page clears the list and shows the no-data layout.
                    if (datas.size() > 0) {
                        if (bean.isFirst()) {
                            adapter.setDataList(datas);
                            updateLoadMore(datas.size(), 12);
                        } else {
                            adapter.addAll(datas);
                        }
                    } else if (bean.isFirst()) {
                        adapter.clear();
                        toggleEmptyView(true);
                    }
                    break;
                case 111:
                    // Asks the list to refresh itself programmatically, as if pulled.
                    mLRecyclerView.forceToRefresh();
                    break;
                case 918:
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    // Besides ending the refresh and showing the message object, this clears the
                    // inherited isFlagged flag.
                    isFlagged = false;
                    break;

            }
        }
    };

    /**
     * Example: a first page of 7 items is under 12, so the footer switches to no-more. A full page
     * of 12 leaves load-more enabled, and onLoadMore then relies on hasMore.
     */
    protected void updateLoadMore(int datasizw, int PageSize) {
        if (datasizw < PageSize) {
            mLRecyclerView.setNoMore(true, 0);
        } else {
            mLRecyclerView.setNoMore(false);
        }
    }

    @Override
    public void initViews() {
        titleTv.setText("讲师空间");
        columnId = 166009;
        Intent intent = getIntent();
        if (intent != null) {
            teacherId = intent.getStringExtra("teacherId");
        }
        nodataLayout.setVisibility(View.GONE);
        // initRecyclerView() creates the adapter that initListeners() attaches its listeners to,
        // so it must run first.
        initRecyclerView();
        initListeners();
        initTitleBar();
    }

    private void initListeners() {
        adapter.setOnItemClickListener(new LectureZoneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("teacherId", String.valueOf(adapter.getDataList().get(position).getId()));
                IntentLauncher.startActivityWithExtras(activity, LectureContentActivity.class, bundle);
            }
        });
        adapter.setOnActionListener(new LectureZoneAdapter.OnItemActionListener() {
            @Override
            public void onDelete(int position) {
                // Sends the article id to the delete request, and the reply comes back to this
                // activity's handler.
                String articleId = String.valueOf(adapter.getDataList().get(position).getId());
                ApiRequests.deleteArticle(activity, handler, articleId);
            }

            @Override
            public void onEdit(int position) {
                String articleId = String.valueOf(adapter.getDataList().get(position).getId());
                String articleName = String.valueOf(adapter.getDataList().get(position).getName());
                String articleContent = String.valueOf(adapter.getDataList().get(position).getContent());
                String readOption = String.valueOf(adapter.getDataList().get(position).getReadOption());
                String observer = String.valueOf(adapter.getDataList().get(position).getObserver());

                // Sends this page's teacherId plus the article's id, title, content, read option
                // and observer. Request code 1 matches the onActivityResult check.
                Bundle bundle = new Bundle();
                bundle.putString("teacherId", teacherId);
                bundle.putString("articleId", articleId);
                bundle.putString("title", articleName);
                bundle.putString("content", articleContent);
                bundle.putString("readOption", readOption);
                bundle.putString("observer", observer);
                IntentLauncher.startActivityForResultWithExtras(context, AddArticleActivity.class, bundle, 1);
            }
        });
    }

    private void initTitleBar() {
        backImg.setImageResource(R.mipmap.back);
        titleRight.setVisibility(View.INVISIBLE);
        titleTv.setTextColor(getResources().getColor(R.color.title_4b414a));
    }

    private void initRecyclerView() {
        DividerDecoration decoration = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mLRecyclerView.addItemDecoration(decoration);

        adapter = new LectureZoneAdapter(activity);
        // Wrapping in LRecyclerViewAdapter lets a header be added, and toggleEmptyView unwraps it
        // again through getInnerAdapter to clear the data.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        wrapperAdapter.addHeaderView(createHeaderView());
        mLRecyclerView.setAdapter(wrapperAdapter);

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Restarts from page 0, and the first-page reply then replaces the list rather
                // than appending.
                pageIndex = 0;
                loadArticles();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if (hasMore) {
                    loadArticles();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        // Refresh_btn restarts from page 0 without the pull-refresh indicator.
        Refresh_btn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 0;
                loadArticles();
            }
        });
    }

    @Override
    public void loadData() {
        loadArticles();
    }

    private void loadArticles() {
        ApiRequests.getTeacherArticles(activity, handler, teacherId, String.valueOf(pageIndex), "12");
    }

    @OnClick({R.id.back})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    private View createHeaderView() {
        // The header's button opens AddArticleActivity with only the teacherId, using the same
        // request code 1 as editing.
        View view = LayoutInflater.from(activity).inflate(R.layout.header_lecturezone, (ViewGroup) activity.findViewById(android.R.id.content), false);
        TextView header_btn = (TextView) view.findViewById(R.id.header_btn);
        header_btn.setText("添加文章");
        header_btn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("teacherId", teacherId);
                IntentLauncher.startActivityForResultWithExtras(context, AddArticleActivity.class, bundle, 1);
            }
        });
        TextView header_text = (TextView) view.findViewById(R.id.header_text);
        header_text.setText("文章");
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request code 1 calls mLRecyclerView.forceToRefresh(). A cancelled add or
        // edit leaves the list unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            LogUtils.debug("onRefresh");
            mLRecyclerView.forceToRefresh();
        }
    }

    /**
     * Acts only when visibility actually changes. Showing the no-data layout also clears the inner
     * adapter when it is a ListBaseAdapter, so the list and the empty view are not shown together.
     */
    protected void toggleEmptyView(boolean isShow) {
        if (isShow) {
            if (nodataLayout.getVisibility() != View.VISIBLE) {
                nodataLayout.setVisibility(View.VISIBLE);
                if (wrapperAdapter != null) {
                    RecyclerView.Adapter adapter = wrapperAdapter.getInnerAdapter();
                    if (adapter instanceof ListBaseAdapter) {
                        ((ListBaseAdapter) adapter).clear();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lecturezone;
    }
}
