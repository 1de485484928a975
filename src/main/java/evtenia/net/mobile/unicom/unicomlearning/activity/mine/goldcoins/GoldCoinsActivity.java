/*
 * Shows a gold-coin account as a header of summary totals above a paged list of coin detail
 * records. initViews sets the title and builds the list with the header. initData and
 * pull-to-refresh each fire two requests, the summary through requestGoldInfo and a detail page
 * through loadDetailPage, and both reply to the same handler. The handler dispatches on msg.what:
 * it renders the summary into the header text and merges detail pages into the adapter. Meanwhile
 * page and hasMore carry the paging state between the load-more listener and the handler.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.goldcoins;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.zzhoujay.richtext.util.StringUtil;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.goldcoins.adapter.GoldCoinsAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.mypoint.MyPointDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.mypoint.MyPointInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class GoldCoinsActivity extends BaseRecyclerListActivity {
    private GoldCoinsAdapter adapter;
    /**
     * Zero-based index of the next detail page. It is reset on refresh and advanced only by the
     * handler when the received page is not last.
     */
    private int page = 0;
    private boolean hasMore = true;
    private TextView titleView;

    @Override
    protected void initViews() {
        applyLayoutStateWithTitle(2, "我的金币");
        initRecyclerView();
    }

    private void initRecyclerView() {

        adapter = new GoldCoinsAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerViewWithDecoration(adapter, null, null, divider);
        // The header is added as a top view of the list. titleView is assigned here through
        // createHeaderView, and showPointInfo depends on that having run.
        addTopView(createHeaderView());
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Refresh restarts the detail paging at 0 and also reloads the summary, so the
                // header totals are fetched again together with the list.
                page = 0;
                loadDetailPage();
                requestGoldInfo();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // Load-more fetches only the next detail page and never the summary.
                if (hasMore) {
                    loadDetailPage();
                } else {
                    mLRecyclerView.setNoMore(true);
                }

            }
        });

        // The click handler is empty, so tapping a detail row has no effect.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    private View createHeaderView() {
        // The content view is passed only so the inflater can build layout params; attachToRoot is
        // false, so the header is placed in the list through addTopView instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.header_gold_coins, (ViewGroup) activity.findViewById(android.R.id.content), false);
        titleView = ButterKnife.findById(view, R.id.title);
        return view;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Summary response: ends the refresh indicator and writes the totals into the
                // header.
                case 233:
                    mLRecyclerView.refreshComplete(20);
                    MyPointInfoBean myPointInfoBean = (MyPointInfoBean) msg.obj;
                    showPointInfo(myPointInfoBean);
                    break;
                case 232:
                    // Detail page response. Example with 20 records at size 12: page 0 is not
                    // last, so page becomes 1. Page 1 is last, so hasMore turns false and further
                    // load-more calls only set the no-more state.
                    mLRecyclerView.refreshComplete(12);
                    MyPointDetailBean myPointDetailBean = (MyPointDetailBean) msg.obj;

                    List<MyPointDetailBean.ContentBean> notice = myPointDetailBean.getContent();

                    hasMore = !myPointDetailBean.isLast();
                    if (!myPointDetailBean.isLast()) {
                        page++;
                    }
                    // An empty first page clears the list and shows the no-data state; an empty
                    // later page keeps the rows already loaded.
                    if (notice.size() > 0) {
                        if (myPointDetailBean.isFirst()) {
                            adapter.setDataList(notice);
                            // Runs only for the first page, with the received count and the
                            // requested size of 12.
                            updateLoadMoreState(notice.size(), 12);
                        } else
                            adapter.addAll(notice);
                    } else if (myPointDetailBean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }

                    break;
                // Both requests share this handler, so a code-0 message from either the summary or
                // a detail request shows the toast and the empty state.
                case 0:
                    mLRecyclerView.refreshComplete(20);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
                // Codes 940 and 941 only show msg.obj as a toast and leave the list and the header
                // unchanged.
                case 940:
                case 941:
                    showToast(msg.obj);
                    break;
            }

        }
    };

    /**
     * Builds an HTML string in which the display name and the four totals are wrapped in red font
     * tags, with the fixed Chinese text between them left plain. Html.fromHtml turns it into
     * styled text for the header. Example with 100 obtained, 30 used, 10 expired and 60 remaining:
     * the header shows the name, then 100, 30, 10 and 60 in red between the fixed phrases.
     */
    private void showPointInfo(MyPointInfoBean myPointInfoBean) {
        String temp = "";
        //昵称，颜色不一样，使用String 拼接
        temp = temp + "<font color='#e70014'>" + StringUtil.isStrEmpty(getApp().getCurrentUser().getDisplayName()) + "</font>";
        //您好，固定格式
        temp = temp + " 您好！您目前总获得了 ";

        //总共获得
        temp = temp + "<font color='#e70014'>" + myPointInfoBean.getObtainScoreSum() + "</font>";
        //使用了
        temp = temp + "金币， 已使用 ";
        temp = temp + "<font color='#e70014'>" + myPointInfoBean.getUsedScoreSum() + "</font>";
        //失效
        temp = temp + "金币， 失效 ";
        temp = temp + "<font color='#e70014'>" + myPointInfoBean.getEndDateScoreSum() + "</font>";
        //剩余
        temp = temp + "金币， 剩余 ";
        temp = temp + "<font color='#e70014'>" + myPointInfoBean.getObtainScoreActualSum() + "</font>";
        temp = temp + "金币";
        titleView.setText(Html.fromHtml(temp));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        // The detail page and the summary are requested one after the other, and their responses
        // can arrive in either order because each has its own handler branch.
        loadDetailPage();
        requestGoldInfo();
    }

    private void requestGoldInfo() {
        ApiRequests.getMyPointInfo(activity, handler, "gold");
    }

    /**
     * Requests gold detail records at the current page with a size of 12. It is reached only
     * through loadDetailPage.
     */
    private void requestGoldDetails() {
        ApiRequests.getMyPointDetails(activity, handler, "gold", String.valueOf(page), "12");
    }

    private void loadDetailPage() {
        // Hides the empty state before each detail request. The handler shows it again for an
        // empty first page or a code-0 message.
        setEmptyState(false);
        requestGoldDetails();
    }

}
