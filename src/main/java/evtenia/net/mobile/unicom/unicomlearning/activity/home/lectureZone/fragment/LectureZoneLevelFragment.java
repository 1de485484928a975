/*
 * Shows a teacher's category info as a single list that is not paged. init reads "type" and
 * "teacherId" from the arguments. Both onLoadData and pull-to-refresh call loadDetails, which asks
 * ApiRequests for the teacher's details. The reply arrives on handler: message 108 replaces the
 * rows with the category info, and the other message codes show a message or the no-data view.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.MyLectureZoneActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter.LectureZoneLevelAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 专栏-级别
 */

public class LectureZoneLevelFragment extends BaseRecyclerListFragment {



    private MyLectureZoneActivity activity;
    private int page = 0;
    private DrawerLayout drawerLayout;
    private LectureZoneLevelAdapter adapter;
    /**
     * Taken from the "teacherId" argument and sent with every details request. It stays null when
     * the fragment has no arguments.
     */
    private String teacherId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MyLectureZoneActivity) {
            this.activity = (MyLectureZoneActivity) activity;
        }
    }

    @Override
    public void init(View view) {
        super.init(view);
        Bundle bundle = getArguments();
        if (bundle!=null){
            type = bundle.getString("type");
            teacherId = bundle.getString("teacherId");
        }

        setToolbarStyle(-2);
        initRecyclerView();
        initListeners();
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
    }
    private String type = "";

    private void initRecyclerView() {

        adapter = new LectureZoneLevelAdapter(hostActivity);

        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();

        setupRecyclerView(adapter, null, null, new LinearLayoutManager(getActivity()), null);
        mLRecyclerView.addItemDecoration(divider);

    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case -2:
                    break;
                // The whole category list arrives in one reply, so the footer is set to no-more
                // every time and the rows are replaced rather than appended.
                case 108:
                    mLRecyclerView.refreshComplete(1000);
                    mLRecyclerView.setNoMore(true, 0);
                    TeacherDetailsBean teacherDetailsBean = (TeacherDetailsBean) message.obj;
                    // A null list and an empty list both count as no data: the rows are cleared
                    // and the no-data view is shown.
                    if (teacherDetailsBean.getCategoryInfo()==null||teacherDetailsBean.getCategoryInfo().size()==0){
                        setNoDataVisible(true);
                        adapter.clear();
                    }else{

                        adapter.setDataList(teacherDetailsBean.getCategoryInfo());
                    }
                    break;

                // 907 only shows the message and does not end the refresh indicator.
                case 907:
                    showMessage(message.obj);
                    break;
                // 0 stops the indicator and shows the message and the no-data view, leaving any
                // earlier rows in place.
                case 0:
                    mLRecyclerView.refreshComplete(1000);
                    showMessage(message.obj);
                    setNoDataVisible(true);

                    break;
            }
        }
    };

    private void initListeners() {

        // Only refresh is wired and there is no load-more listener, because the details come back
        // whole in one reply.
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the no-data view before refetching so that a successful reply is not
                // covered by it.
                setNoDataVisible(false);
                loadDetails();
            }
        });



        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });



    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The first load happens here, after the base onLoadData.
        loadDetails();
    }

    private void loadDetails() {

        // The reply is handled by handler, which switches on message.what.
        ApiRequests.getTeacherDetails(hostActivity, handler, teacherId);

    }


}
