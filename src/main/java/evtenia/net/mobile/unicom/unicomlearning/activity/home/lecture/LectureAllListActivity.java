/*
 * Shows a paged, pull-to-refresh list of teachers. initData requests page 0, and each reply
 * arrives on handler. For a first page, handler replaces the adapter's rows; for a later page, it
 * appends them. It also updates pageIndex and hasMore, which the refresh and load-more listeners
 * read and reset. Tapping a row passes that teacher's id to IntentLauncher.noOp.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.activity.home.adapter.HomeAllTeacherAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class LectureAllListActivity extends BaseRecyclerListActivity {

    private HomeAllTeacherAdapter adapter;

    /**
     * The next page to request. It is reset to 0 on refresh and advanced only when a reply says it
     * was not the last page.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;
    private String teacherId;

    /**
     * Receives the results of ApiRequests.getTeachers. A no-argument Handler runs on the looper of
     * the thread that created it, so the adapter is updated on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 103:
                    //数据加载成功
                    mLRecyclerView.refreshComplete(12);
                    TeacherCenterBean bean = (TeacherCenterBean) msg.obj;
                    List<TeacherCenterBean.ContentBean> datas = bean.getContent();
                    // For example, a reply to page 2 with isLast false sets hasMore to true and
                    // pageIndex to 3, so the next load-more asks for page 3. A last page leaves
                    // pageIndex unchanged and turns hasMore off.
                    hasMore = bean.isLast() ? false : true;
                    if (!bean.isLast()) pageIndex++;
                    if (datas.size() > 0) {
                        // isFirst decides between replacing and appending, so a refresh that reset
                        // pageIndex to 0 replaces the old rows rather than duplicating them.
                        if (bean.isFirst()) {
                            adapter.setDataList(datas);
                            updateLoadMoreState(datas.size(), 12);
                        } else {
                            adapter.addAll(datas);
                        }
                    } else if (bean.isFirst()) {
                        // An empty first page switches to the empty state.
                        setEmptyState(true);
                    }
                    break;
                // Codes 0 and 904 share this path: the message object is shown as a toast and the
                // list switches to its empty state.
                case 0:
                case 904:
                    //数据加载失败
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    //没有数据时
                    setEmptyState(true);
                    break;
            }
        }
    };

    @Override
    public void initViews() {
        teacherId = getIntent().getStringExtra("TID");
        applyLayoutStateWithTitle(2, "讲师中心");
        initRecyclerView();
        bindClickListeners();
    }

    private void initRecyclerView() {
        adapter = new HomeAllTeacherAdapter(activity);
        setupRecyclerView(adapter, null, null, new LinearLayoutManager(activity), null);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                pageIndex = 0;
                requestList();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                // Once a reply has marked the last page, no request is sent and the list shows its
                // no-more state instead.
                if (hasMore) {
                    requestList();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void bindClickListeners() {
        super.bindClickListeners();
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the tapped row's bean in the adapter's current list and passes its id
                // to noOp as text.
                IntentLauncher.noOp(activity, (String.valueOf(adapter.getDataList().get(position).getId())));
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initData() {
        requestList();
    }

    private void requestList() {
        // Sends pageIndex and the count 12 as strings, and both empty arguments are the same on
        // every call. The reply comes back through handler.
        ApiRequests.getTeachers(activity, handler, "", String.valueOf(pageIndex), "12", "");
    }
}
