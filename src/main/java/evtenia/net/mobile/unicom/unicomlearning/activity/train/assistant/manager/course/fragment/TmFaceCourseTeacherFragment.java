/*
 * Shows the teachers of one course in a training class, lets the user delete a row after a confirm
 * dialog, and offers two buttons that open screens for adding an external teacher or one from the
 * teacher library. trainClassId and courseId come from the arguments and go into the requests.
 * onLoadData loads the list, and the handler fills it, reloads it after a deletion, or shows the
 * empty view on error. Both add screens are started with request code 1, so an OK result from
 * either one reloads the list.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.adapter.MessageAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.TmAddFaceTeacherActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.TmAddTeacherActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.adapter.TmFaceCourseTeacherAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmCourseTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;

/**
 * Description: 面授课程讲师列表fragment
 */
public class TmFaceCourseTeacherFragment extends BaseRecyclerLazyFragment {

    // 当前页
    private int pageIndex = 0;
    // 是否有下一页
    private boolean hasMore = true;

    private TmFaceCourseTeacherAdapter adapter;
    private long trainClassId;
    /**
     * The course whose teachers are listed; it is sent with the load and delete requests and
     * passed to both add screens.
     */
    private long courseId;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void init(View view) {
        super.init(view);

        // Missing arguments fall back to 0 for both ids.
        readArguments();

        applyLayoutState(-2);

        initRecyclerView();

        // Runs after initRecyclerView, because the delete listener is set on the adapter created
        // there.
        bindClickListeners();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        trainClassId = bundle.getLong("trainClassId", 0);
        courseId = bundle.getLong("courseId", 0);
    }

    private void initRecyclerView() {
        adapter = new TmFaceCourseTeacherAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(activity).setHeight(R.dimen
                .dimen_1dp).setColorResource(R.color.main_bg_color).build();
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mLRecyclerView.setPadding(DensityUtils.dp2px(activity, 8), 0, DensityUtils.dp2px
                (activity, 8), DensityUtils.dp2px(activity, 8));
        setupRecyclerViewWithDecoration(adapter, null, null, divider);

        addBottomView(createBottomView());
    }

    private void bindClickListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.d("onRefresh");
                // A refresh resets pageIndex to 0 and reloads without touching the rows already
                // shown; the reply replaces them.
                pageIndex = 0;
                requestTeachers();
            }
        });


        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.d("onLoadMore");
                // The answer holds every teacher of the course, so once it has arrived hasMore is
                // false and load-more sends nothing.
                if (hasMore) {
                    requestTeachers();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });

        adapter.setOnItemDeleteListener(new MessageAdapter.OnItemDeleteListener() {
            @Override
            public void onDeleteItem(final int position) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.setTitleText("确认要删除选中的讲师吗？");
                confirmDialog.show();
                confirmDialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {

                    @Override
                    public void onConfirm() {
                        // The row is looked up by the position captured when delete was tapped,
                        // and read from the adapter at confirm time.
                        TmCourseTeacherBean teacherBean = adapter.getDataList().get(position);

                        // The teacher id is sent together with the class and course ids.
                        deleteTeacher(String.valueOf(teacherBean.getId()));
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setNoOnclickListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });
            }
        });
    }

    private View createBottomView() {
        View bottomView = LayoutInflater.from(activity).inflate(R.layout.bottom_train_manager_course, (ViewGroup) activity
                .findViewById(android.R.id.content), false);

        TextView addFaceToFaceBtn = ButterKnife.findById(bottomView, R.id.add_face_to_face_btn);
        TextView addBtn = ButterKnife.findById(bottomView, R.id.add_course_btn);

        // The texts are set in code, overriding whatever the inflated layout holds.
        addFaceToFaceBtn.setText("添加外部讲师");
        addBtn.setText("从讲师库添加讲师");

        addFaceToFaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The external-teacher screen gets only courseId, while the library screen also
                // gets trainClassId.
                Bundle bundle = new Bundle();
                bundle.putLong("courseId", courseId);
                Intent intent = new Intent();
                intent.setClass(activity, TmAddTeacherActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("trainClassId", trainClassId);
                bundle.putLong("courseId", courseId);
                Intent intent = new Intent();
                intent.setClass(activity, TmAddFaceTeacherActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });

        return bottomView;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        requestTeachers();
    }

    private void requestTeachers() {
        setEmptyState(false);

        ApiRequests.loadTeachers(activity, handler, String.valueOf(courseId), String.valueOf(pageIndex), "12");
    }

    private void deleteTeacher(String teacherId) {
        ApiRequests.removeTeacher(activity, handler, String.valueOf(trainClassId), String.valueOf(courseId), teacherId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1 reloads the list; a cancelled add screen leaves it
        // unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    refreshData();
                    break;
            }
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Reply to removeTeacher: shows a toast and reloads the whole list, so the deleted
                // row disappears.
                case 383:
                    ToastUtils.showToast("删除成功");
                    refreshData();
                    break;
                // 讲师列表
                case 374:
                    mLRecyclerView.refreshComplete(20);

                    // msg.obj is cast to a list of teachers without a check; an empty list clears
                    // the adapter and shows the empty view.
                    List<TmCourseTeacherBean> list = (List<TmCourseTeacherBean>) msg.obj;
                    if (list.size() > 0) {
                        // The request is a GET, which sends no page parameter, and the answer is a
                        // plain list of all the teachers: it replaces the adapter contents.
                        adapter.setDataList(list);
                        hasMore = false;
                        updateLoadMoreState(list.size(), 12);
                    } else {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;

                // This case only logs the payload and does not end the refresh animation.
                case 907:
                    logObject(msg.obj);
                    break;

                case 0:
                    // Error reply: ends the refresh, logs the payload and shows the empty view
                    // with its second flag set.
                    mLRecyclerView.refreshComplete(20);

                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
                default:
                    break;
            }
        }
    };
}
