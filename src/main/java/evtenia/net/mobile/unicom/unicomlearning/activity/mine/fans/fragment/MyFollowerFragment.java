/*
 * Shows the users returned by ApiRequests.loadMyFollowers as a paged, pull-to-refresh list,
 * working the same way as the fans fragment. init builds the adapter and listeners. The initial
 * load, refresh and load-more each call loadFollowers, which asks for the current page with a size
 * of 12. The handler writes the total into the host's count view, advances page, sets hasMore and
 * replaces or extends the adapter rows. Every row tap opens FansDetailActivity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.fans.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.fans.FansDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.fans.adapter.MyFollowerAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.fans.MyFollowerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class MyFollowerFragment extends BaseRecyclerListFragment {
    private MyFollowerAdapter adapter;
    /**
     * Zero-based page cursor for the next request. It is reset to 0 by refresh and incremented by
     * the handler only when the received page is not last.
     */
    private int page = 0;
    /**
     * Reflects the last response's isLast. It starts true so the first load-more can request.
     */
    private boolean hasMore = true;
    private TextView concernNumView;

    @Override
    public void init(View view) {
        super.init(view);
        setToolbarStyle(-2);
        adapter = new MyFollowerAdapter(hostActivity);
        // Found in the host activity's view tree, not the fragment's, so the host must provide
        // R.id.concern_num before a response is handled.
        concernNumView = hostActivity.findViewById(R.id.concern_num);

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerView(adapter, null, null, divider);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Restarting at page 0 lets the response come back as the first page, which the
                // handler uses to replace the rows rather than append.
                page = 0;
                loadFollowers();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if (hasMore) {
                    loadFollowers();
                } else {
                    mLRecyclerView.setNoMore(true);
                }

            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is ignored, so each row leads to the same detail screen.
                IntentLauncher.startActivity(hostActivity, FansDetailActivity.class);
            }
        });

    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        loadFollowers();
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The code-0 branch stops the refresh indicator, shows msg.obj, shows the
                    // no-data view and resets the inherited loaded flag.
                    mLRecyclerView.refreshComplete(20);
                    showMessage(msg.obj);
                    setNoDataVisible(true, true);
                    loaded = false;
                    break;
                case 87:
                    mLRecyclerView.refreshComplete(20);

                    // The cast assumes this handler only gets MyFollowerBean objects with this
                    // code.
                    MyFollowerBean myFollowerBean = (MyFollowerBean) msg.obj;
                    //关注数
                    concernNumView.setText(String.valueOf(myFollowerBean.getTotalElements()));

                    List<MyFollowerBean.ContentBean> testModels = myFollowerBean.getContent();
                    // Example with 20 followed users at size 12: page 0 is not last, so page
                    // becomes 1. Page 1 is last, so page stays 1 and hasMore becomes false, and
                    // later load-more calls only set the no-more state.
                    hasMore = !myFollowerBean.isLast();
                    if (!myFollowerBean.isLast()) {
                        page++;
                    }
                    // An empty first page clears the whole list and shows the no-data state; an
                    // empty later page keeps the rows already shown.
                    if (testModels.size() > 0) {
                        if (myFollowerBean.isFirst()) {
                            adapter.setDataList(testModels);
                            // Only the first page updates the load-more state, using the received
                            // row count and the requested size of 12.
                            updateLoadMore(testModels.size(), 12);
                        } else
                            adapter.addAll(testModels);
                    } else if (myFollowerBean.isFirst()) {
                        adapter.clear();
                        setNoDataVisible(true, false);
                    }
                    break;
            }

        }
    };

    private void loadFollowers() {
        // Clears the no-data view before requesting. The handler may show it again after a code-0
        // message or an empty first page.
        setNoDataVisible(false);
        ApiRequests.loadMyFollowers(hostActivity, handler, String.valueOf(page), "12");
    }

}
