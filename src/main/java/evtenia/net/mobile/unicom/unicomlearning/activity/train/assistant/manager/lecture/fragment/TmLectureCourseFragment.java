/*
 * Shows a paged list of the courses taught by one teacher in one training class, using
 * TmLectureCourseAdapter. init reads the class and teacher ids from the arguments and wires
 * pull-to-refresh and load-more to loadCourses. loadCourses sends the ids and pageNo to
 * ApiRequests.loadTeacherCourses. Results come back as messages on handler, which fills or extends
 * the adapter and advances pageNo. pageNo is shared between the request and the reply, so it only
 * moves forward once a page has arrived.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.lecture.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.lecture.adapter.TmLectureCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmTeacherCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class TmLectureCourseFragment extends BaseRecyclerListFragment
{

    /** 适配器 */
    private TmLectureCourseAdapter adapter;
    /** 班级id*/
    private long classId;
    /** 讲师id */
    private long teacherId;
    /** 分页数 */
    private int pageNo = 0;
    /** 是否有更多 */
    private boolean hasMore = true;
    /** 搜索关键字 */
    private String keyword = "";

    @Override
    public void init(View view) {
        super.init(view);
        setToolbarStyle(-2);

        //获取跳转值
        Bundle bundle = getArguments();
        // Without arguments both ids stay 0, and requests are still sent with "0". teacherId is
        // read as an int extra and widened into the long field.
        if(bundle!=null){
            //班级id
            classId = bundle.getLong("trainClassId",0);
            //讲师id
            teacherId = bundle.getInt("teacherId",0);
        }

        //初始化Adapter
        adapter = new TmLectureCourseAdapter(hostActivity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        setupRecyclerView(adapter, null, null, divider);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // A refresh restarts from page 0. loadCourses issues the request.
                pageNo = 0;
                loadCourses();
            }
        });

        // 加载更多
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if (hasMore) {
                    loadCourses();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // After the base onLoadData work, this also requests the course list.
        loadCourses();
    }

    /**
     * 请求讲师课程列表
     */
    private void loadCourses(){
        // Hides the no-data view before each request, so a previous empty or failed result does
        // not stay visible while the next page loads.
        setNoDataVisible(false);

        //网络请求
        ApiRequests.loadTeacherCourses(hostActivity,
                handler,
                String.valueOf(teacherId),
                String.valueOf(classId),
                String.valueOf(pageNo),
                "12" );
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 378://数据获取成功
                    mLRecyclerView.refreshComplete(12);
                    List<TmTeacherCourseBean> comments = (List<TmTeacherCourseBean>) msg.obj;
                    // A non-empty first page replaces the whole adapter list; later pages are
                    // appended. An empty first page clears it, and the no-data view gets false as
                    // its second flag (the failure path passes true); an empty later page ends
                    // load-more.
                    if (comments.size() > 0) {
                        if (pageNo == 0) {
                            adapter.setDataList(comments);
                        } else {
                            adapter.addAll(comments);
                        }
                        // Only a non-empty page advances pageNo, so after a failure or an empty
                        // page the next load asks for the same page again. For example, once pages
                        // 0 and 1 have arrived, pageNo is 2 and the next load-more requests page
                        // "2".
                        pageNo++;
                        updateLoadMore(comments.size(), 12);
                    } else if (pageNo == 0) {
                        adapter.clear();
                        setNoDataVisible(true, false);
                    } else {
                        mLRecyclerView.setNoMore(true);
                    }
                    break;
                // On failure the adapter list and pageNo are left as they were. The error in
                // msg.obj is shown, the no-data view is made visible with true as its second flag,
                // and the inherited loaded flag is cleared.
                case 0://数据获取失败
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    setNoDataVisible(true, true);
                    loaded = false;
                    break;
            }
        }
    };

}
