package evtenia.net.mls.activity.main.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;

/**
 * 可搜索、可按条件筛选的列表页。页面(Activity)通过这里的方法查询页的状态、开关搜索和设置筛选条件。
 * 筛选条件：2 全部，4 必修，5 选修。
 */
public class SearchableFragment extends Fragment implements BaseFragmentActivity.ActivityCallback {
    /** 首次加载中 */
    protected boolean loading;
    /** 刷新或加载更多中 */
    protected boolean refreshing;
    protected boolean searchMode;
    protected String keyword = "";
    protected int condition = 2;
    protected XListView listView;
    /** 所在页面 */
    protected Activity activity;
    protected Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(getActivity());
        listView = new XListView(getActivity());
        listView.setPullLoadEnable(false);
        layout.addView(listView);
        TextView emptyView = new TextView(getActivity());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("暂无数据");
        layout.addView(emptyView);
        listView.setEmptyView(emptyView);
        return layout;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    /**
     * 按关键字查询
     */
    public void search(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 页面打开了搜索栏
     */
    public void onSearchShown() {
        searchMode = true;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    @Override
    public void onMessage(String msg) {
    }

    /**
     * 关闭搜索，回到搜索前的列表
     */
    @Override
    public void onConfirm() {
        searchMode = false;
        keyword = "";
    }

    @Override
    public void onCancel() {
        searchMode = false;
    }
}
