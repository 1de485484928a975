/*
 * Shows the members of one subject as a four-column grid. It asks ApiRequests for a single page of
 * up to 48 members and receives the reply on messageHandler. init reads subjectId from the
 * arguments and builds the grid with a footer button. onLoadData and pull-to-refresh both go
 * through reload, which hides the empty view and sends the request. The handler fills the adapter
 * and enables the footer button only when the server reports more than 48 members; tapping it then
 * opens MySubjectClassmateMoreActivity. Load-more gestures never fetch further pages here; they
 * only mark the list as finished.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.MySubjectClassmatesAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.detail.MySubjectClassmateMoreActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectMemberBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.GridItemDecoration;

/**
 * 培训班同学
 */

public class MySubjectClassmatesFragment extends BaseRecyclerListFragment {
    /**
     * Read from the "subjectId" int argument in init; stays 0 when the fragment has no arguments.
     */
    private int subjectId;
    /**
     * Zero-based page sent with each request. Pull-to-refresh resets it to 0, and the handler
     * advances it whenever a reply is not the last page.
     */
    private int pageIndex = 0;
    private String keyword = "";
    private boolean hasMore = true;
    private TextView moreButton;
    private MySubjectClassmatesAdapter adapter;

    /**
     * Handles ApiRequests replies by msg.what: 0 is a failed request and 186 a member page; every
     * other code is ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // request failed
                case 0:
                    // Stops the refresh indicator first so a failure does not leave it running,
                    // then reports the error and shows the empty view with its second flag set.
                    mLRecyclerView.refreshComplete(20);
                    showMessage(msg.obj);
                    setNoDataVisible(true, true);
                    // Resets the inherited loaded flag after a failed request.
                    loaded = false;
                    break;

                // member list loaded
                case 186:
                    mLRecyclerView.refreshComplete(20);
                    LearnSubjectMemberBean bean = (LearnSubjectMemberBean) msg.obj;
                    List<LearnSubjectMemberBean.ContentBean> content = bean.getContent();

                    // The threshold is the page size sent in requestMembers, so the button is
                    // enabled only when one page cannot hold everyone. For 60 total members it
                    // becomes a tappable link; for exactly 48 it is disabled and shows the
                    // all-shown text.
                    if (bean.getTotalElements() > Integer.parseInt("48")) {
                        moreButton.setText("点击查看更多");
                        moreButton.setEnabled(true);
                    } else {
                        moreButton.setText("已经全部为你呈现了");
                        moreButton.setEnabled(false);
                    }

                    // Example: a reply for page 0 with isLast false sets hasMore true and moves
                    // pageIndex to 1.
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) {
                        pageIndex++;
                    }

                    // The first page replaces the list and later pages append to it. An empty first
                    // page clears the list and shows the empty view.
                    if (content.size() > 0) {
                        if (bean.isFirst()) {
                            adapter.setDataList(content);
                            // Only a first page updates the load-more state, passing its item
                            // count and 12.
                            updateLoadMore(content.size(), 12);
                        } else {
                            adapter.addAll(content);
                        }
                    } else if (bean.isFirst()) {
                        adapter.clear();
                        setNoDataVisible(true, false);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void init(View view) {
        super.init(view);
        setToolbarStyle(-2);

        Bundle bundle = getArguments();
        if (bundle != null) {
            subjectId = bundle.getInt("subjectId", 0);
        }

        initRecyclerView();

        // Refresh restarts from page 0 before reloading.
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                pageIndex = 0;
                reload();
            }
        });

        // Never requests another page: the grid shows only the first page, and further members are
        // reached through the footer button.
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                mLRecyclerView.setNoMore(true, 8);
            }
        });
    }

    private void initRecyclerView() {
        // Created before setupRecyclerView receives it together with the footer, so adapter and
        // moreButton are both set by the time any reply reaches the handler.
        adapter = new MySubjectClassmatesAdapter(hostActivity);

        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int padding = DensityUtils.dip2px(hostActivity, 8);
        mLRecyclerView.setPadding(padding, padding, padding, padding);

        // Four columns, with 8dp gaps on both axes and 8dp padding on every side.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        RecyclerView.ItemDecoration itemDecoration = new GridItemDecoration.Builder(hostActivity)
                .setHorizontal(R.dimen.dimen_8dp)
                .setVertical(R.dimen.dimen_8dp)
                .setColorResource(R.color.white)
                .build();

        View footTrainMoreView = createFooterView();
        setupRecyclerView(adapter, null, footTrainMoreView, layoutManager, null);
        mLRecyclerView.addItemDecoration(itemDecoration);
    }


    private View createFooterView() {
        View moreView = LayoutInflater.from(hostActivity).inflate(R.layout.footer_train_members_more,
                (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        // Kept in a field because the handler rewrites its text and enabled state on every member
        // reply.
        moreButton = ButterKnife.findById(moreView, R.id.train_member_more_btn);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Put as a long under the same "subjectId" key that init reads as an int.
                bundle.putLong("subjectId", subjectId);

                IntentLauncher.startActivityWithExtras(hostActivity, MySubjectClassmateMoreActivity.class, bundle);
            }
        });
        return moreView;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Uses the current pageIndex, which is 0 unless an earlier reply has advanced it.
        reload();
    }

    private void requestMembers() {
        // Page size "48" must stay in step with the threshold in the handler; keyword is always
        // the empty string in this class.
        ApiRequests.searchTrainMembers(hostActivity, messageHandler, String.valueOf(subjectId), String.valueOf(pageIndex), "48", keyword);
    }

    private void reload() {
        // Hides the empty view before sending, so an earlier empty or error state does not stay
        // over the new results.
        setNoDataVisible(false);
        requestMembers();
    }
}
