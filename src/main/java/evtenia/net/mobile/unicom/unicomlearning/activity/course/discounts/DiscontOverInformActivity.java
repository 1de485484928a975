/*
 * Shows a paged list of announcements. It reads tbcId, type and trainState from the launching
 * Intent, requests pages through ApiRequests.loadUgcBanners, and receives results on a Handler.
 * Message 35 carries a page bean, and message 0 carries an object shown as a toast.
 * Pull-to-refresh resets the page index to 0. Load-more asks for the next page only while the last
 * reply was not marked last. Tapping a row opens the notice detail for that row's noticeId.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.UgcActivityBannerAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.ugc.UgcActivitysBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 公告列表界面
 */

public class DiscontOverInformActivity extends BaseRecyclerListActivity {
    /**
     * Passed unchanged to every request; it is 0 when the Intent has no "type" extra.
     */
    private int type = 0;
    private String tbcId = "";
    private UgcActivityBannerAdapter bannerAdapter;
    /**
     * Page index sent with each request. It starts at 0 and is raised after every reply not marked
     * last, so the next load-more fetches the following page.
     */
    private int page = 0;
    private String trainState = "";
    private boolean hasMore;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the activity, and the list is updated there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 35:
                    mLRecyclerView.refreshComplete(12);
                    UgcActivitysBannerBean ugcActivitysBannerBean = (UgcActivitysBannerBean) msg.obj;
                    // Example: page 0 arrives with isLast false, so hasMore becomes true and page
                    // becomes 1, and the next load-more requests page 1.
                    hasMore = !ugcActivitysBannerBean.isLast();
                    if (!ugcActivitysBannerBean.isLast()) {
                        page++;
                    }
                    // An empty first page sets the empty state; an empty later page leaves the
                    // pages already shown.
                    if (ugcActivitysBannerBean.getContent().size() == 0 && ugcActivitysBannerBean.isFirst()) {
                        setEmptyStateWithReason(true, false);
                    } else {
                        // A first page replaces the adapter's data, as after a refresh, while
                        // later pages are appended to it.
                        if (ugcActivitysBannerBean.isFirst()) {
                            bannerAdapter.setDataList(ugcActivitysBannerBean.getContent());
                            updateLoadMoreState(ugcActivitysBannerBean.getContent().size(), 12);
                        } else {
                            bannerAdapter.addAll(ugcActivitysBannerBean.getContent());
                        }
                    }
                    break;
                case 0:
                    showToast(msg.obj);
                    break;
            }
        }
    };

    @Override
    protected void initViews() {
        readIntentData();
        applyLayoutStateWithTitle(2, "公告");
        initRecyclerView();
    }

    private void initRecyclerView() {
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        bannerAdapter = new UgcActivityBannerAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int padding = DensityUtils.dp2px(activity, 8.0F);

        mLRecyclerView.setPadding(padding, 0, padding, padding);
        setupRecyclerViewWithDecoration(bannerAdapter, null, null, divider);

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes the reply come back as a first page, which
                // the handler uses to replace the list instead of appending.
                page = 0;
                requestData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    requestData();
                } else {
                    // Shows the no-more state in place of sending a request once the last page has
                    // been received.
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is used directly as an index into the adapter's list of items.
                IntentLauncher.openNoticeDetail(activity, bannerAdapter.getDataList().get(position).getNoticeId());
            }
        });
    }

    private void readIntentData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent.
        tbcId = intent.getStringExtra("tbcId");
        type = intent.getIntExtra("type", 0);
        trainState = intent.getStringExtra("trainState");
    }


    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        // The page index and tbcId are sent as strings; if tbcId is null, the concatenation sends
        // the text "null".
        ApiRequests.loadUgcBanners(activity, handler, tbcId + "", page + "", "48", type);
    }

    @Override
    public void onClick(View v) {

    }
}
