/*
 * Lists the members of a training class in a pull-to-refresh list, with a header and a footer
 * button that opens the full member list. initViews reads tbcId into trainId and builds the list,
 * and initData sends the first request through requestStudents. membersHandler receives each
 * reply: it sets the footer button from the total count, advances pageIndex, and replaces or
 * appends rows. Load-more never requests a page here; it only marks the list as finished, so data
 * comes from the first load and from refresh.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainStudentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.detail.TrainMembersMoreActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 培训班学员
 */
public class TrainStudentsActivity extends BaseRecyclerListActivity {

    /**
     * Assigned in createFooterView, so the handler relies on the footer having been built in
     * initRecyclerView before any reply arrives.
     */
    private TextView moreButton;
    private TrainStudentAdapter adapter;
    /**
     * Zero-based page index. It is reset to 0 on refresh and advanced by the handler when the
     * reply is not the last page.
     */
    private int pageIndex = 0;
    private String trainId;
    private boolean hasNextPage = true;

    @Override
    public void initViews() {
        trainId = getIntent().getStringExtra("tbcId");
        applyLayoutStateWithTitle(2,"学员");
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new TrainStudentAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Building the header and footer here also wires moreButton before any request is sent.
        setupRecyclerView(adapter, createHeaderView(), createFooterView(), new LinearLayoutManager(activity), null);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                 // Page 0 makes the reply replace the rows when the server marks it as the first
                 // page.
                 pageIndex = 0;
                 requestStudents();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                 // Each load-more marks the list finished without sending a request. More members
                 // are reached through the footer button instead.
                 mLRecyclerView.setNoMore(true, 8);
            }
        });
    }

    @Override
    public void bindClickListeners() {
        // Calls super first so the base class bindings stay in place before the item listener is
        // added.
        super.bindClickListeners();
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    private View createHeaderView() {
        // Inflated against the content view for its layout parameters but not attached, because
        // the list adds it as a header itself.
        View view = LayoutInflater.from(activity).inflate(
                R.layout.top_coursedetail, (ViewGroup) activity
                        .findViewById(android.R.id.content), false);

        return view;

    }

    private View createFooterView() {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.footer_train_members_more, (ViewGroup) activity
                        .findViewById(android.R.id.content), false);
        moreButton = ButterKnife.findById(view,R.id.train_member_more_btn);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 传递培训班ID过去
                Bundle bundle = new Bundle();
                // trainId arrives as a String extra but is passed on as a long under the key
                // trainId.
                bundle.putLong("trainId", Long.valueOf(trainId));
                IntentLauncher.startActivityWithExtras(activity, TrainMembersMoreActivity.class, bundle);
            }
        });
        return view;

    }

    @Override
    public void initData() {
        requestStudents();
    }

    private void requestStudents() {
        setEmptyState(false);
        // Requests 12 members per page, the same 12 the handler compares the total against.
        ApiRequests.loadClassMembers(activity, membersHandler, String.valueOf(trainId),
                String.valueOf(pageIndex), String.valueOf(12));
    }

    private Handler membersHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 14:

                    mLRecyclerView.refreshComplete(12);
                    TrainClassNumbersBean bean = (TrainClassNumbersBean) msg.obj;
                    List<TrainClassNumbersBean.ContentBean> list = bean.getContent();
                    // Example: a totalElements of 30 exceeds 12, so the button is enabled to open
                    // the full list. With 12 or fewer, every member fits on one page and the
                    // button is disabled.
                    if (bean.getTotalElements() > Integer.parseInt("12")) {
                        moreButton.setText("点击查看更多");
                        moreButton.setEnabled(true);
                    } else {
                        moreButton.setText("已经全部为你呈现了");
                        moreButton.setEnabled(false);
                    }

                    // Example: page 0 with isLast false moves pageIndex to 1. A last page leaves
                    // it unchanged.
                    hasNextPage = !bean.isLast();
                    if (!bean.isLast()) {
                        pageIndex++;
                    }
                    // A non-empty first page replaces the rows and updates the load-more state
                    // against 12. Later pages append, and an empty later page changes nothing.
                    if (list.size()>0){
                        if (bean.isFirst()) {
                            adapter.setDataList(list);
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            adapter.addAll(list);
                        }
                    }else if (bean.isFirst()) {
                        // An empty first page clears existing rows before the empty state is shown.
                        // This differs from the other train lists.
                        adapter.clear();
                        setEmptyStateWithReason(true,false);
                    }

                    break;

                // This branch shows the empty state with its second flag true, ends the refresh,
                // and shows msg.obj as a toast.
                case 906:
                    setEmptyStateWithReason(true, true);
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {

    }
}
