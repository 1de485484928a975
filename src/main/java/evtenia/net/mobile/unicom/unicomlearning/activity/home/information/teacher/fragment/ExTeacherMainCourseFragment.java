/*
 * Shows a divider-separated recycler list filled once at init from createTestList, with
 * pull-to-refresh and load-more listeners attached. Refresh resets pageIndex to 0, hides the
 * no-data view and ends the refresh indicator straight away. Load-more hides the no-data view
 * while hasMore is true, otherwise tells the list there is nothing more. A main-thread Handler
 * gives message 0 a path that ends refreshing, shows the message text, shows the no-data view and
 * clears loaded.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.teacher.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.teacher.adapter.ExTeacherMainCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

public class ExTeacherMainCourseFragment extends BaseRecyclerListFragment {

    private ExTeacherMainCourseAdapter adapter;

    /**
     * Set back to 0 on each refresh; no other code here reads or changes it.
     */
    private int pageIndex = 0;
    /**
     * Chooses the load-more branch: true hides the no-data view, false calls setNoMore(true).
     */
    private boolean hasMore = true;

    /**
     * Built without a Looper, so it runs on the thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mLRecyclerView.refreshComplete(20);
                    showMessage(msg.obj);
                    setNoDataVisible(true, true);
                    // Clearing loaded after this path lets the base class's load check run again.
                    loaded = false;
                    break;
            }
        }
    };

    @Override
    public void init(View view) {
        super.init(view);
        setToolbarStyle(-2);

        adapter = new ExTeacherMainCourseAdapter(hostActivity);
        // The list is filled before setupRecyclerView attaches the adapter.
        adapter.setDataList(createTestList());
        DividerDecoration divider = new DividerDecoration.Builder(getActivity()).
                setHeight(R.dimen.dimen_1dp).
                setColorResource(R.color.main_bg_color).
                build();

        setupRecyclerView(adapter, null, null, divider);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                pageIndex = 0;
                hideNoData();
                // Called without waiting for data, so the refresh indicator stops at once.
                mLRecyclerView.refreshComplete(20);
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                if (hasMore)
                    hideNoData();
                else
                    mLRecyclerView.setNoMore(true);
            }
        });
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
    }

    private void hideNoData() {
        setNoDataVisible(false);
    }
}
