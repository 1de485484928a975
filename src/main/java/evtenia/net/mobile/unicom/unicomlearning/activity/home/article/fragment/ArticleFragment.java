/*
 * Shows a paged article list for one news group. Pages of 12 come from ApiRequests.getArticles,
 * and their results arrive on this fragment's Handler. The first load starts only when the view
 * has been built and the fragment is visible: init and setUserVisibleHint each set a flag, and
 * onLoadData and setUserVisibleHint both go through loadIfVisible. Pull-to-refresh restarts at
 * page 0, and load-more asks for pageIndex while hasMore holds. The handler advances pageIndex and
 * then replaces or appends the adapter's data. The articles field keeps the last loaded list, so
 * an empty adapter can be refilled without a new request.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.article.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.article.adapter.ArticleAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class ArticleFragment extends BaseRecyclerListFragment {

    private ArticleAdapter articleAdapter;
    /**
     * Zero-based page sent with the next request. Refresh and the first visible load reset it to
     * 0, and the handler raises it only after a page that is not the last.
     */
    private int pageIndex = 0;
    /**
     * Holds !isLast() of the latest response. While it is false, load-more shows the no-more
     * footer instead of sending a request.
     */
    private boolean hasMore = true;
    private boolean isViewCreated;
    private boolean isVisibleToUser;
    /**
     * Set when loadIfVisible starts a first load, and cleared by both handler cases.
     */
    private boolean isLoading;
    /**
     * Read from the newsGroupId argument, and stays 0 when there are no arguments or the key is
     * missing.
     */
    private int newsGroupId;
    List<TemplateArticleBean.ContentBean> articles = new ArrayList<TemplateArticleBean.ContentBean>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 0 carries an error object in msg.obj, and code 267 carries a
            // TemplateArticleBean. Any other code is ignored.
            switch (msg.what) {
                // 数据加载错误逻辑
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    setNoDataVisible(true, true);
                    isLoading = false;
                    break;
                case 267: {
                    isLoading = false;
                    mLRecyclerView.refreshComplete(12);
                    TemplateArticleBean response = (TemplateArticleBean) msg.obj;
                    List<TemplateArticleBean.ContentBean> content = response.getContent();
                    // Example: a page-0 response with isLast false sets hasMore to true and
                    // pageIndex to 1, so the next load-more requests page 1. A last page leaves
                    // pageIndex unchanged and sets hasMore to false.
                    hasMore = !response.isLast();
                    if (!response.isLast()) {
                        pageIndex++;
                    }
                    //有数据的逻辑
                    if (content.size() > 0) {
                        // A first page replaces the list and later pages append to it. The 12 here
                        // must match the page size sent in requestArticles.
                        if (response.isFirst()) {
                            articleAdapter.setDataList(content);
                            updateLoadMore(content.size(), 12);
                        } else {
                            articleAdapter.addAll(content);
                        }
                        // articles takes the list returned by getDataList, and loadIfVisible uses
                        // it to decide between reloading and restoring.
                        articles = articleAdapter.getDataList();
                    }
                    // 暂无数据的逻辑
                    else if (response.isFirst()) {
                        // An empty first page clears the adapter and shows the no-data view.
                        articleAdapter.clear();
                        setNoDataVisible(true, false);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers a load attempt, but loadIfVisible still waits for
        // isViewCreated unless a load is already marked in progress.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            loadIfVisible();
        } else {
            this.isVisibleToUser = false;
        }
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);
        setToolbarStyle(-2);
        Bundle bundle = getArguments();
        if (bundle != null) {
            newsGroupId = bundle.getInt("newsGroupId", 0);
        }
        articleAdapter = new ArticleAdapter(hostActivity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerView(articleAdapter, null, null, divider);
        //列表下拉刷新
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                LogUtils.debug("onRefresh");
                // Refresh always restarts at page 0, so its response has isFirst set and replaces
                // the whole list.
                pageIndex = 0;
                requestArticles();
            }
        });

        //列表上拉加载
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                LogUtils.debug("onLoadMore");
                if (hasMore) {
                    requestArticles();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is used directly as an index into articleAdapter's current
                // list.
                TemplateArticleBean.ContentBean contentBean = articleAdapter.getDataList().get(position);
                IntentLauncher.openArticleDetail(hostActivity, contentBean.getId());
            }
        });

        // Set last, so that loadIfVisible cannot start a request before the adapter and listeners
        // exist.
        isViewCreated = true;

    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        loadIfVisible();
    }

    /**
     * 通过网络获取数据
     */
    private void requestArticles() {

        // Hides the empty view before each request. The handler shows the no-data view again on an
        // error or an empty first page.
        setEmptyVisible(false);
        ApiRequests.getArticles(hostActivity, handler, String.valueOf(newsGroupId),
                String.valueOf(pageIndex), "12");
    }

    private void loadIfVisible() {
        // Proceeds when the view exists and the fragment is visible, or while a first load is
        // already marked as loading.
        if ((isViewCreated && isVisibleToUser) || isLoading) {
            // With nothing cached, it starts a fresh load from page 0. With cached articles but an
            // empty adapter, for example a new adapter built by init, the cache is handed back
            // without a network call.
            if (articles.size() == 0) {
                isLoading = true;
                pageIndex = 0;
                requestArticles();
            } else if (articleAdapter.getDataList().size() == 0) {
                articleAdapter.setDataList(articles);
            }
        }
    }
}
