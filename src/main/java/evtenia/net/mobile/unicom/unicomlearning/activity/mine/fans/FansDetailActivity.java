/*
 * Shows fan entries in a two-column grid under an inflated header, starting with five models from
 * createTestModels. initViews reads tbcId from the launching intent, sets the title and builds the
 * list. initData then requests the first page through ApiRequests with casesHandler.
 * Pull-to-refresh restarts at page 0, and an item tap requests another page while hasMore is set.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.fans;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.fans.adapter.FansDetailAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 粉丝详情列表
 */
public class FansDetailActivity extends BaseRecyclerListActivity {
    private boolean hasMore;
    private FansDetailAdapter fansAdapter;
    private String tbcId = "";
    private int pageIndex = 0;
    private Handler casesHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages whose what is 916 are acted on, by showing obj as a toast; any other
            // message is ignored.
            if (msg.what == 916) {
                showToast(msg.obj);
            }
        }
    };

    @Override
    protected void initViews() {
        readTbcIdFromIntent();
        applyLayoutStateWithTitle(2, "我的粉丝");
        initRecyclerView();
    }

    private void initRecyclerView() {
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        fansAdapter = new FansDetailAdapter(activity);
        setupRecyclerView(fansAdapter, createHeaderView(), null, new GridLayoutManager(activity, 2), null);
        fansAdapter.setDataList(createTestModels(5));

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                loadFansPage();
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An item tap doubles as load-more: while hasMore is true it requests the current
                // pageIndex, otherwise it tells the list there is nothing more.
                if (hasMore) {
                    loadFansPage();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        enablePullRefresh(false);
    }

    private void readTbcIdFromIntent() {
        tbcId = getIntent().getStringExtra("tbcId");
    }

    @Override
    protected void initData() {
        loadFansPage();
    }

    private void loadFansPage() {
        // Sends pageIndex and tbcId as strings with a page size of 12; if the intent carried no
        // tbcId, getStringExtra yields null and String.valueOf sends the text "null".
        ApiRequests.searchTrainCourseCases(activity, casesHandler, String.valueOf(pageIndex), "12", String.valueOf(tbcId));
    }

    private View createHeaderView() {
        // The content view is given as parent with attachToRoot false so the header's layout
        // params resolve without it being added there.
        return LayoutInflater.from(this)
                .inflate(R.layout.header_fans, (ViewGroup) findViewById(android.R.id.content), false);
    }

    @Override
    public void onClick(View view) {

    }
}
