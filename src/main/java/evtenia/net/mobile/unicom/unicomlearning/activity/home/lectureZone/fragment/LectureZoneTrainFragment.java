/*
 * Fetches one teacher's details and lists its workExperience entries in a refreshable recycler
 * list. onAttach must first store a MyLectureZoneActivity host, because loadPage reads teacherId
 * from it. init reads the "type" argument, builds the list and registers the listeners. onLoadData
 * and pull-to-refresh both call loadPage, which sends ApiRequests.getTeacherDetails with the
 * handler. The handler then fills or clears the adapter on code 108, shows a message on 907, or
 * ends the refresh and shows the no-data view on 0.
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
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.MyLectureZoneActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter.LectureZoneTrainAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 培训
 */

public class LectureZoneTrainFragment extends BaseRecyclerListFragment {


    private MyLectureZoneActivity activity;
    private int page = 0;
    private DrawerLayout drawerLayout;
    private boolean hasMore ;
    private LectureZoneTrainAdapter adapter;
    private int lastId = -1;
    private String teacherName = "";
    private String keyword = "";
    private String extra = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a MyLectureZoneActivity host is stored; any other host leaves activity null.
        if (activity instanceof MyLectureZoneActivity) {
            this.activity = (MyLectureZoneActivity) activity;
        }
    }

    @Override
    public void init(View view) {
        super.init(view);
        Bundle bundle = getArguments();
        if (bundle!=null){
            // A bundle without a "type" key gives null here, replacing the "" default.
            type = bundle.getString("type");
        }

        setToolbarStyle(-2);
        initRecyclerView();
        initListeners();
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
    }
    private String type = "";

    private void initRecyclerView() {

        adapter = new LectureZoneTrainAdapter(hostActivity);

        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // The divider is a 1dp line in the main background colour, added after setupRecyclerView
        // has attached the adapter.
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();

        setupRecyclerView(adapter, null, null, new LinearLayoutManager(getActivity()), null);
        mLRecyclerView.addItemDecoration(divider);

    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Codes -2 and any other unlisted code fall through and change nothing.
            switch (message.what) {
                case -2:
                    break;
                // This reads the same details response as the level tab but shows workExperience
                // instead of categoryInfo.
                case 108:
                    // The refresh is completed before the data is checked, so it also ends when
                    // the list comes back empty.
                    mLRecyclerView.refreshComplete(1000);
                    TeacherDetailsBean teacherDetailsBean = (TeacherDetailsBean) message.obj;
                    // A null list and an empty list both clear the rows and show the no-data view.
                    if (teacherDetailsBean.getWorkExperience()==null||teacherDetailsBean.getWorkExperience().size()==0){
                        setNoDataVisible(true);
                        adapter.clear();
                    }else{

                        // setDataList replaces all rows, so each refresh shows only the latest
                        // response.
                        adapter.setDataList(teacherDetailsBean.getWorkExperience());
                    }
                    break;

                // This case shows the message but does not call refreshComplete.
                case 907:
                    showMessage(message.obj);
                    break;
                // The rows already shown are kept on this failure; only the message and the
                // no-data view are added.
                case 0:
                    mLRecyclerView.refreshComplete(1000);
                    showMessage(message.obj);
                    setNoDataVisible(true);

                    break;
            }
        }
    };

    private void initListeners() {

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The no-data view is hidden before the request, so only the new response decides
                // whether it shows again.
                setNoDataVisible(false);
                // The page value has no effect on the result: loadPage sends only teacherId, so
                // every refresh refetches the full details.
                reload(page);
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasMore is never set in this class, so it stays false. Load-more therefore
                // always ends with setNoMore(true).
                if (hasMore) {
                    loadPage(page);
                }else{

                    // After this call, more scrolling does not trigger load-more again until
                    // reload calls setNoMore(false).
                    mLRecyclerView.setNoMore(true);
                }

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
        loadPage(page);
    }

    private void loadPage(int page) {
        // This depends on onAttach having stored a MyLectureZoneActivity; the page argument is not
        // sent.
        ApiRequests.getTeacherDetails(hostActivity, handler, activity.teacherId);

    }


    private void reload(int page) {
        this.page = 0;
        // This clears an earlier no-more state so the footer can react to load-more again after
        // the refetch.
        mLRecyclerView.setNoMore(false);
        // The argument, not the reset field, is passed on; loadPage ignores it either way.
        loadPage(page);
    }


}
