/*
 * Shows the live classrooms for one day as one tab page of the host LiveActivity. init reads the
 * tab index and the day's start time from arguments, hands the page to the host's
 * WrapContentViewPager, and sets up the list, where a tap opens LiveDetailActivity with the room
 * id. onLoadData asks for rooms from that start time to one day later. The handler updates
 * counters shared on LiveActivity so that, once every tab has replied, the activity is told
 * whether any tab had rooms.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter.LiveShowTabAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.WrapContentViewPager;

/**
 *   直播课 列表---直播间
 */
public class LiveTabFragment extends BaseFragment {

    private int pagerIndex;
    private WrapContentViewPager viewPager;
    private View rootView;
    private LiveShowTabAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_inside_lyt)
    LinearLayout empty_inside_lyt;
    /**
     * Only set when the host is LiveActivity; init and the handler both rely on it and the pager
     * it provides.
     */
    private LiveActivity liveActivity;
    /**
     * Start of the day shown by this tab, in milliseconds; onLoadData() queries from here to one day
     * later.
     */
    private long time;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LiveActivity) {
            liveActivity = (LiveActivity) activity;
            viewPager = liveActivity.getViewPager();
        }

    }

    @Override
    public void init(View rootView) {
        this.rootView = rootView;
        Bundle bundle = getArguments();
        pagerIndex = bundle.getInt("pager");
        time = bundle.getLong("time");

        viewPager.bindPage(rootView, pagerIndex);
        adapter = new LiveShowTabAdapter(hostActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list neither takes focus nor runs its own nested scrolling.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        disableMenuKey();
        adapter.setOnItemClickListener(new LiveShowTabAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentLauncher.startActivityWithId(hostActivity, LiveDetailActivity.class, String.valueOf(adapter.getDataList().get(position).getId()));


            }
        });
    }

    @Override
    public void onClick(View v) {


    }

    /**
     * offset counts replies from all tabs, success or failure, and tabIndex counts tabs whose
     * content was non-empty; when offset reaches tabCount, showEmpty gets true if any tab had
     * rooms. For example, with tabCount 3 and replies of 2 rooms, 0 rooms and a failure, offset is
     * 3 and tabIndex 1, so showEmpty(true).
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 48:
                    LiveClassRoomBean bean = (LiveClassRoomBean) msg.obj;
                    liveActivity.offset ++;
                    if (bean.getContent().size() > 0) {
                        liveActivity.tabIndex++;
                    }
                    if(liveActivity.offset >= liveActivity.tabCount){
                        if(liveActivity.tabIndex > 0 ){
                            liveActivity.showEmpty(true);
                        }else{
                            liveActivity.showEmpty(false);
                        }
                    }
                    adapter.setDataList(bean.getContent());
                    empty_inside_lyt.setVisibility(View.VISIBLE);
                    break;
                // Failure path: the reply still counts toward offset, so the final decision is not
                // held back.
                case 925:
                    liveActivity.offset ++;
                    if(liveActivity.offset >= liveActivity.tabCount){
                        if(liveActivity.tabIndex > 0 ){
                            liveActivity.showEmpty(true);
                        }else{
                            liveActivity.showEmpty(false);
                        }
                    }

                    break;
            }
        }
    };


    @Override
    public void onLoadData() {
        // One day is 86,400,000 ms, which fits in an int; for time 1000 the range sent is "1000"
        // to "86401000".
        ApiRequests.loadLiveClassRooms(hostActivity, handler, String.valueOf(time), String.valueOf(time+24*60*60*1000), "Common");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_liveshow;
    }

    private void disableMenuKey() {

    }



}
