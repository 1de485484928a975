// Stands in for LRecyclerView's (com.github.jdsjlzx) LRecyclerView; not served by any registry.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * A RecyclerView with pull-to-refresh at the top and load-more at the bottom. Its adapter is an
 * LRecyclerViewAdapter, which gets the refresh header and the load-more footer from here.
 * A pull beyond the header height starts onRefresh(); reaching the last item while idle starts
 * onLoadMore() unless setNoMore(true). refreshComplete(pageSize) ends either.
 */
public class LRecyclerView extends RecyclerView {

    private static final float DRAG_RATE = 2f;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean mNoMore;
    private int mRefreshProgressStyle;
    private int mLoadingMoreProgressStyle;
    private int mPageSize;

    private final LinearLayout mRefreshHeader;
    private final ImageView mArrowView;
    private final TextView mRefreshHint;
    private final int mRefreshHeight;
    private final TextView mLoadMoreFooter;
    private String mLoadingHint = "正在加载...";
    private String mNoMoreHint = "没有更多了";
    private String mNoNetWorkHint = "网络不给力啊，点击再试一次吧";

    private LRecyclerViewAdapter mWrapAdapter;
    private float mLastY = -1;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());

        mRefreshHeader = new LinearLayout(context);
        mRefreshHeader.setOrientation(LinearLayout.HORIZONTAL);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mArrowView = new ImageView(context);
        mRefreshHeader.addView(mArrowView);
        mRefreshHint = new TextView(context);
        mRefreshHint.setText("下拉刷新");
        mRefreshHeader.addView(mRefreshHint);

        mLoadMoreFooter = new TextView(context);
        mLoadMoreFooter.setGravity(Gravity.CENTER);
        mLoadMoreFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRefreshHeight));
        mLoadMoreFooter.setVisibility(View.GONE);
        mLoadMoreFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mNoMore && !mLoadingData && !mRefreshing && mLoadMoreListener != null) {
                    startLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            mWrapAdapter = (LRecyclerViewAdapter) adapter;
            mWrapAdapter.setRefreshHeader(mPullRefreshEnabled ? mRefreshHeader : null);
            mWrapAdapter.setLoadMoreFooter(mLoadMoreEnabled ? mLoadMoreFooter : null);
        } else {
            mWrapAdapter = null;
        }
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.setRefreshHeader(enabled ? mRefreshHeader : null);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.setLoadMoreFooter(enabled ? mLoadMoreFooter : null);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** noMore true: load-more stops and the footer shows the no-more hint. */
    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        mNoMore = noMore;
        updateFooter();
    }

    /** Ends a running refresh or load-more; pageSize is the size of the page just received. */
    public void refreshComplete(int pageSize) {
        mPageSize = pageSize;
        if (mRefreshing) {
            mRefreshing = false;
            mRefreshHint.setText("下拉刷新");
            setHeaderHeight(0);
        }
        mLoadingData = false;
        updateFooter();
    }

    /** Starts a refresh as a pull would, when pull-to-refresh is on and none is running. */
    public void refresh() {
        if (mPullRefreshEnabled && !mRefreshing && mRefreshListener != null) {
            scrollToPosition(0);
            startRefresh();
        }
    }

    /** Starts a refresh even when pull-to-refresh is off or a load-more is running. */
    public void forceToRefresh() {
        if (mRefreshListener == null || mRefreshing) {
            return;
        }
        mLoadingData = false;
        scrollToPosition(0);
        startRefresh();
    }

    public void setRefreshProgressStyle(int style) {
        mRefreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        mLoadingMoreProgressStyle = style;
    }

    public void setArrowImageView(@DrawableRes int resId) {
        mArrowView.setImageResource(resId);
    }

    public void setHeaderViewColor(@ColorRes int indicatorColor, @ColorRes int hintColor, @ColorRes int backgroundColor) {
        mRefreshHint.setTextColor(getResources().getColor(hintColor));
        mRefreshHeader.setBackgroundColor(getResources().getColor(backgroundColor));
    }

    public void setFooterViewColor(@ColorRes int indicatorColor, @ColorRes int hintColor, @ColorRes int backgroundColor) {
        mLoadMoreFooter.setTextColor(getResources().getColor(hintColor));
        mLoadMoreFooter.setBackgroundColor(getResources().getColor(backgroundColor));
    }

    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        mNoNetWorkHint = noNetWork;
        updateFooter();
    }

    private void startRefresh() {
        mRefreshing = true;
        mNoMore = false;
        mRefreshHint.setText("正在刷新...");
        setHeaderHeight(mRefreshHeight);
        updateFooter();
        mRefreshListener.onRefresh();
    }

    private void startLoadMore() {
        mLoadingData = true;
        updateFooter();
        mLoadMoreListener.onLoadMore();
    }

    private void updateFooter() {
        if (mLoadingData) {
            mLoadMoreFooter.setText(mLoadingHint);
            mLoadMoreFooter.setVisibility(View.VISIBLE);
        } else if (mNoMore) {
            mLoadMoreFooter.setText(mNoMoreHint);
            mLoadMoreFooter.setVisibility(View.VISIBLE);
        } else {
            mLoadMoreFooter.setVisibility(View.GONE);
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        lp.height = Math.max(height, 0);
        mRefreshHeader.setLayoutParams(lp);
    }

    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mPullRefreshEnabled && !mRefreshing && mRefreshListener != null && isOnTop()) {
                    int current = mRefreshHeader.getLayoutParams().height;
                    if (deltaY > 0 || current > 0) {
                        int height = current + (int) (deltaY / DRAG_RATE);
                        setHeaderHeight(height);
                        mRefreshHint.setText(height >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                        if (height > 0) {
                            return true;
                        }
                    }
                }
                break;
            default:
                mLastY = -1;
                if (mPullRefreshEnabled && !mRefreshing && isOnTop()) {
                    if (mRefreshListener != null && mRefreshHeader.getLayoutParams().height >= mRefreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadMoreListener == null || !mLoadMoreEnabled
                || mLoadingData || mRefreshing || mNoMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastVisible;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = 0;
            for (int value : into) {
                lastVisible = Math.max(lastVisible, value);
            }
        } else {
            return;
        }
        if (layoutManager.getChildCount() > 0 && lastVisible >= layoutManager.getItemCount() - 1) {
            startLoadMore();
        }
    }
}
