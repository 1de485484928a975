package evtenia.net.mls.activity.main.base.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可下拉刷新、滑到底部加载更多的列表。头部是XListViewHeader，尾部显示加载状态。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /** 头部拉过这个高度(dp)松手即刷新 */
    private static final int REFRESH_HEIGHT_DP = 60;
    private static final float PULL_RATIO = 1.8f;

    private XListViewHeader header;
    private TextView footer;
    private XListViewListener listener;
    private OnScrollListener scrollListener;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean clickRefreshEnable = false;
    private boolean refreshing = false;
    private boolean loading = false;
    private boolean noMoreData = false;
    private float lastY = -1;

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();

        /** 开始刷新时调用，用来更新刷新时间 */
        void onUpdateRefreshTime();
    }

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        header = new XListViewHeader(context);
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footer.setText("查看更多");
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setClickRefreshEnable(boolean enable) {
        clickRefreshEnable = enable;
    }

    /**
     * 出错时显示的刷新视图：允许点击刷新时点它执行listener
     */
    public void setClickRefreshView(View refreshView, final OnClickListener listener) {
        refreshView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickRefreshEnable) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * 刷新结束，显示刷新时间
     */
    public void setRefreshTime(String time) {
        stopRefresh();
    }

    /**
     * 加载结束；noMore为true时不再加载更多
     */
    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        loading = false;
        footer.setText(noMore ? "没有更多了" : "查看更多");
    }

    /**
     * 更新尾部：loading为true显示加载中，hide为true时隐藏尾部
     */
    public void updateFooter(boolean loading, boolean hide) {
        this.loading = loading;
        footer.setText(loading ? "正在加载..." : noMoreData ? "没有更多了" : "查看更多");
        footer.setVisibility(hide || !pullLoadEnable ? View.GONE : View.VISIBLE);
    }

    /**
     * 结束刷新与加载，回到初始状态
     */
    public void resetState() {
        stopRefresh();
        loading = false;
        footer.setText(noMoreData ? "没有更多了" : "查看更多");
    }

    private void stopRefresh() {
        refreshing = false;
        header.setState(0);
        header.setVisiableHeight(0);
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loading || refreshing || noMoreData || listener == null) {
            return;
        }
        loading = true;
        footer.setText("正在加载...");
        listener.onLoadMore();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
            startLoadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int refreshHeight = (int) (REFRESH_HEIGHT_DP * getResources().getDisplayMetrics().density);
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            if (lastY == -1) {
                lastY = ev.getRawY();
            }
            float deltaY = ev.getRawY() - lastY;
            lastY = ev.getRawY();
            if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                    && (header.getVisiableHeight() > 0 || deltaY > 0)) {
                int height = (int) (header.getVisiableHeight() + deltaY / PULL_RATIO);
                header.setVisiableHeight(height);
                header.setState(height > refreshHeight ? 1 : 0);
                setSelection(0);
                return true;
            }
            break;
        default:
            lastY = -1;
            if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0) {
                if (header.getVisiableHeight() > refreshHeight && listener != null) {
                    refreshing = true;
                    header.setState(2);
                    header.setVisiableHeight(refreshHeight);
                    listener.onUpdateRefreshTime();
                    listener.onRefresh();
                } else {
                    header.setVisiableHeight(0);
                }
            }
            break;
        }
        return super.onTouchEvent(ev);
    }
}
