/*
 * Shows a course outline as a drill-down list inside a live replay screen and opens the right
 * player for a tapped item. The outline is loaded through ApiRequests and every reply arrives on
 * the handler, where msg.what picks the branch. When the outline arrives, the top level is shown
 * filtered to VIDEO items, navigation resets to the root, and a flat playlist of VIDEO entries is
 * built from the tree. Tapping a node with children drills into it and pushes its id onto
 * navStack, which the header's back and home controls pop or reset. Tapping an enabled leaf stores
 * its fields and requests play info, whose reply uses those fields to choose a video player, web
 * page or MP3 player. openCurrentItem and openFirstEnabled pass a chosen node to the hosting
 * LiveDetailActivity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dou361.ijkplayer.bean.VideoijkBean;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.MultiCoursePlayActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseOutlineAdapter_;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.LocalMultiPlayInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.OutLineTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 直播回放--课程--目录结构
 */
public class LiveRecordedFragment extends BaseRecyclerListFragment {
    /**
     * Root of the loaded outline, null until the first outline reply; the click, back and home
     * handlers all read its children, so they rely on that reply having arrived.
     */
    public OutLineTreeBean outlineTree;
    private CourseOutlineAdapter_ adapter;
    private LinearLayout listBackLayout;
    private String coverUrl;
    private String offeringId = "", courseId = "", platform = "", recordId = "";
    /**
     * Set true on the first successful outline reply and not reset anywhere in this class.
     */
    public boolean outlineLoaded = false;
    /**
     * Navigation back stack
     */
    private List<Integer> navStack = new ArrayList<Integer>();

    /**
     * These four fields describe the item tapped most recently; the play-info reply reads them
     * when it arrives, so they reflect the latest tap rather than the tap that sent the request.
     */
    private String trackingType = "";
    private String status = "";
    private String resourceId = "";
    private String title = "";
    private String lastSource = "";
    private int lastIndex = -1;

    /**
     * Uses the no-argument Handler constructor, so messages run on the looper of the thread that
     * creates the fragment; ApiRequests replies are posted here with the payload in msg.obj.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Outline reply: msg.obj is the whole tree.
                case 19:
                    outlineLoaded = true;
                    mLRecyclerView.refreshComplete(12);
                    outlineTree = (OutLineTreeBean) msg.obj;
                    // The playlist is rebuilt on every outline reply, even when the top level
                    // turns out to be empty.
                    playList = buildPlayList(outlineTree.getChildren() != null ? outlineTree.getChildren().getStatuses() : null);
                    Log.v("", "");
                    if (outlineTree.getChildren() != null && outlineTree.getChildren().getStatuses() != null && outlineTree.getChildren().getStatuses().size() != 0) {
                        setNoDataVisible(false);
                        // Navigation resets to the root, so the stack holds only the root id and
                        // the back bar is hidden.
                        navStack.clear();
                        backLayout.setVisibility(View.GONE);
                        navStack.add(outlineTree.getId());

                        List<OutLineTreeBean> childDataList = outlineTree.getChildren().getStatuses();

                        // Only direct VIDEO children are shown at the top level; for example,
                        // [VIDEO a, DOC b, folder c with a null type] displays only a.
                        adapter.setDataList(filterVideos(childDataList));
                        mLRecyclerViewAdapter.notifyDataSetChanged();


                    } else {
                        setNoDataVisible(true, false);

                    }

                    break;

                // Play-info reply for the item last tapped.
                case 199:
                    RocPlayInfoBean rocPlayInfo = (RocPlayInfoBean) msg.obj;
                    // Default source is the starting URL made absolute; the branches below may
                    // replace it.
                    String playSource = CommonUtils.toAbsoluteUrl(rocPlayInfo.getStartingUrl());
                    if ("VIDEO".equals(trackingType) || "LIVE".equals(trackingType)) {
                        // With no alternative sources, the player starts from the single URL
                        // together with the outline playlist.
                        if (rocPlayInfo.getSources() == null || rocPlayInfo.getSources().size() <= 0) {
                            MultiCoursePlayActivity.configure(hostActivity).setCustomText("")
                                    .setFullScreen(true)
                                    .startWithPlayInfo(playSource,offeringId,courseId,resourceId, title, playList);
                        } else {
                            // An ORIGIN source overrides the starting URL; if several are ORIGIN
                            // the last one wins, and if none is, the starting URL stays.
                            for (RocPlayInfoBean.SourcesBean sourcesBean : rocPlayInfo.getSources()) {
                                if ("ORIGIN".equals(sourcesBean.getRes())) {
                                    playSource = CommonUtils.toAbsoluteUrl(sourcesBean.getSrc());
                                }
                            }

                            // Every source, not only ORIGIN, is converted into a player item and
                            // passed with the chosen URL.
                            ArrayList<VideoijkBean> videoijkBeens = WebContentHelper.toVideoItems(rocPlayInfo.getSources());
                            MultiCoursePlayActivity.configure(hostActivity).setCustomText("")
                                    .setFullScreen(true)
                                    .startWithStreams(playSource,offeringId,courseId,resourceId, title, videoijkBeens, playList);


                        }
                    } else if ("DOC".equals(trackingType)) {
                        // DOC items get the raw starting URL, not the absolute one, plus the
                        // current username from the application.
                        IntentLauncher.openWebPageWithUrlParamsWithStatus(hostActivity, rocPlayInfo.getStartingUrl(), offeringId, courseId, resourceId, status, title, getMlsApplication().getUsername());
                    } else if ("MP3".equals(trackingType)) {
                        IntentLauncher.openMp3Player(hostActivity, CommonUtils.toAbsoluteUrl(rocPlayInfo.getStartingUrl()), coverUrl, title, offeringId, courseId, resourceId);
                    } else {
                        // Any other type, including the string "null" from a missing tracking
                        // type, opens the course web view with the absolute starting URL.
                        IntentLauncher.openCourseWebWithUrl(hostActivity, playSource, offeringId, courseId, resourceId, status, title);
                    }
                    break;

                // Failure path: stops the refresh indicator, shows the no-data view and displays
                // msg.obj as the message.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    setNoDataVisible(true, true);
                    showMessage(msg.obj);
                    break;

                // Stops the refresh indicator and shows the message, but leaves the current list
                // and navigation as they are.
                case 907:
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // detailActivity stays null for any other host; openCurrentItem and openFirstEnabled call
        // it, so they need a LiveDetailActivity host.
        if (activity instanceof LiveDetailActivity) {
            detailActivity = (LiveDetailActivity) activity;
        }
    }

    private LiveDetailActivity detailActivity;



    @Override
    public void init(View rootView) {
        // readArguments runs first so courseId is set before any load, and initAdapter runs before
        // anything that uses backLayout, which createHeaderView assigns.
        super.init(rootView);
        readArguments();
        setToolbarStyle(-2);
        initAdapter();
        initListeners();
    }

    /**
     * getArguments() must be non-null; keys are case-sensitive, and each missing key leaves its
     * field null.
     */
    public void readArguments() {
        Bundle bundle = getArguments();
        offeringId =bundle.getString("OfferingId");
        courseId = bundle.getString("CourseId");
        recordId = bundle.getString("Id");
        platform = bundle.getString("platform");
        coverUrl = bundle.getString("coverUrl");
        Log.v("","");
    }

    private void initListeners() {
        // Pull-to-refresh hides the no-data view and reloads the outline; the reply then resets
        // navigation to the root.
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                setNoDataVisible(false);
                ApiRequests.loadCourseOutline(hostActivity, handler, courseId);
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A node counts as a folder only when both its children and their statuses are
                // non-null; expandNode then searches the full tree from the root by the tapped id.
                if (adapter.getDataList().get(position).getChildren() != null
                        && adapter.getDataList().get(position).getChildren().getStatuses() != null) {
                    expandNode(outlineTree.getChildren().getStatuses(), adapter.getDataList().get(position).getId());
                } else {
                    // Disabled leaves ignore taps.
                    if (adapter.getDataList().get(position).isEnabled()) {
                        // The helper gets the displayed list and position, and the adapter redraw
                        // makes its changes visible.
                        WebContentHelper.selectOutlineItem(adapter.getDataList(), position);
                        adapter.notifyDataSetChanged();
                        // String.valueOf turns a null getter result into the text "null"; for
                        // trackingType that matches no branch in the play-info reply and falls to
                        // the web view.
                        trackingType = String.valueOf(adapter.getDataList().get(position).getTrackingType());
                        resourceId = String.valueOf(adapter.getDataList().get(position).getId());
                        status = String.valueOf(adapter.getDataList().get(position).getStatus());
                        title = String.valueOf(adapter.getDataList().get(position).getTitle());
                        ApiRequests.getRcoPlayInfo(hostActivity, handler, resourceId);
                    }
                }
            }
        });
    }

    /**
     * Depth-first search by id; nodes with null children are skipped, so only a node that has
     * children can match. On a match it pushes the id, shows the children without the top level's
     * VIDEO filter, and shows the back bar. When there is no match it descends into each node that
     * has statuses.
     */
    private void expandNode(ArrayList<OutLineTreeBean> outlineTreeList, int id) {
        for (int i = 0; i < outlineTreeList.size(); i++) {
            if (outlineTreeList.get(i).getChildren() == null) {
                continue;
            }
            if (id == outlineTreeList.get(i).getId()) {
                if (outlineTreeList.get(i).getChildren() != null
                        || outlineTreeList.get(i).getChildren().getStatuses() != null) {
                    navStack.add(outlineTreeList.get(i).getId());
                    adapter.setDataList(outlineTreeList.get(i).getChildren().getStatuses());
                    backLayout.setVisibility(View.VISIBLE);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
                break;
            } else if (outlineTreeList.get(i).getChildren().getStatuses() != null) {
                expandNode(outlineTreeList.get(i).getChildren().getStatuses(), id);
            }
        }
    }

    /**
     * Depth-first search for the first node with non-null children that is current; if that node
     * is LIVE and has a next sibling, the sibling is passed on instead, and a LIVE node that is
     * last in its list is passed itself. Reaching a non-current node with statuses descends into
     * it and returns, so later siblings are not examined. For example, [A not current with
     * children [B current]] selects B.
     */
    public void openCurrentItem(ArrayList<OutLineTreeBean> outlineTreeList) {
        LogUtils.log("findIsCurrent");
        for (int i = 0; i < outlineTreeList.size(); i++) {
            if (outlineTreeList.get(i).getChildren() == null) {
                continue;
            }

            if (outlineTreeList.get(i).getChildren() != null
                    && outlineTreeList.get(i).isCurrent()) {
                OutLineTreeBean item = outlineTreeList.get(i);
                if("LIVE".equals(item.getTrackingType())){
                    if(i+1<outlineTreeList.size()){
                        item = outlineTreeList.get(i+1);
                        detailActivity.onOutlineSelected(item);
                        return;
                    }
                }
                detailActivity.onOutlineSelected(item);
                return;
            } else if (outlineTreeList.get(i).getChildren().getStatuses() != null) {
                openCurrentItem(outlineTreeList.get(i).getChildren().getStatuses());
                return;
            }

        }
        // When nothing in a list matched, the fallback scans the filtered top level of
        // outlineTree, so this also runs at the end of a recursive call that found nothing.
        openFirstEnabled(filterVideos(outlineTree.getChildren().getStatuses()));


    }

    /**
     * Passes on the first node that has non-null children and is enabled; at the first earlier
     * node that is disabled but has statuses, it searches only inside that node and stops.
     */
    public void openFirstEnabled(List<OutLineTreeBean> outlineTreeList) {
        for (int i = 0; i < outlineTreeList.size(); i++) {
            if (outlineTreeList.get(i).getChildren() == null) {
                continue;
            }

            if (outlineTreeList.get(i).getChildren() != null
                    && outlineTreeList.get(i).isEnabled()) {
                OutLineTreeBean item = outlineTreeList.get(i);
                detailActivity.onOutlineSelected(item);
                return;
            } else if (outlineTreeList.get(i).getChildren().getStatuses() != null) {
                openFirstEnabled(outlineTreeList.get(i).getChildren().getStatuses());
                break;
            }

        }
    }


    @Override
    public void onLoadData() {
        super.onLoadData();
        // Initial load; the result arrives on handler like a refresh.
        ApiRequests.loadCourseOutline(hostActivity, handler, courseId);
    }

    private void initAdapter() {
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color)
                .build();
        adapter = new CourseOutlineAdapter_(getActivity());
        // The outline comes in one response, so load-more is turned off after the list is set up.
        setupRecyclerView(adapter, createHeaderView(), null, divider);
        enableLoadMore(false);
    }

    private TextView homeTextView;
    private LinearLayout backLayout;
    private View headerView;

    private View createHeaderView() {
        // The content view is passed only for layout parameters; false keeps the header unattached
        // so the list can add it.
        headerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.header_view_coures_data,
                (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        listBackLayout = (LinearLayout) headerView.findViewById(R.id.list_back);
        homeTextView = (TextView) headerView.findViewById(R.id.head_home_tv);
        backLayout = (LinearLayout) headerView.findViewById(R.id.back_layout);
        listBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the shown level and peeks at the new top; for example, with [root, 5, 9] it
                // pops 9 and sees 5, which is not the root, so it re-expands 5, leaving [root, 5].
                if (navStack.size() > 0) {
                    navStack.remove(navStack.size() - 1);
                    int id = navStack.get(navStack.size() - 1);
                    // Back to the root shows its children unfiltered, unlike the outline reply,
                    // which applies the VIDEO filter.
                    if (id == outlineTree.getId()) {
                        backLayout.setVisibility(View.GONE);
                        navStack.clear();
                        navStack.add(id);
                        adapter.setDataList(outlineTree.getChildren().getStatuses());
                        mLRecyclerViewAdapter.notifyDataSetChanged();

                    } else {
                        // id is popped here and expandNode pushes it again, so after the search it
                        // is back on top of the stack.
                        navStack.remove(navStack.size() - 1);
                        expandNode(outlineTree.getChildren().getStatuses(), id);
                    }

                }
            }
        });

        // Home resets the stack to just the root id and shows the unfiltered top level.
        homeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backLayout.setVisibility(View.GONE);
                navStack.clear();
                navStack.add(outlineTree.getId());
                adapter.setDataList(outlineTree.getChildren().getStatuses());
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        });

        return headerView;
    }

    /**
     * Keeps only the direct entries whose tracking type is VIDEO, treating null as empty; it does
     * not recurse, and null input gives an empty list.
     */
    private List<OutLineTreeBean> filterVideos(List<OutLineTreeBean> dataList) {
        List<OutLineTreeBean> outLineTreeBeans = new ArrayList<>();
        if (dataList != null) {
            for (OutLineTreeBean outlineTreeBean : dataList) {
                if (CommonUtils.nullToEmpty(outlineTreeBean.getTrackingType()).equals("VIDEO")) {
                    outLineTreeBeans.add(outlineTreeBean);
                }
            }
        }
        return outLineTreeBeans;
    }

    /**
     * Set on each outline reply; null before the first one.
     */
    private ArrayList<LocalMultiPlayInfoBean> playList;

    /**
     * Walks the top level in order, adding each VIDEO item with its id as a string and its title.
     * For every top-level node that has statuses it calls collectPlayList, whatever that node's
     * type, so top-level folders are searched.
     */
    private ArrayList<LocalMultiPlayInfoBean> buildPlayList(List<OutLineTreeBean> list) {
        ArrayList<LocalMultiPlayInfoBean> playInfos = new ArrayList<>();
        if (list != null) {
            for (OutLineTreeBean outlineTreeBean : list) {
                if (CommonUtils.nullToEmpty(outlineTreeBean.getTrackingType()).equals("VIDEO")) {
                    LocalMultiPlayInfoBean playInfo = new LocalMultiPlayInfoBean();
                    playInfo.setRcoId(String.valueOf(outlineTreeBean.getId()));
                    playInfo.setTitle(outlineTreeBean.getTitle());
                    playInfos.add(playInfo);
                }
                if (outlineTreeBean.getChildren() == null || outlineTreeBean.getChildren().getStatuses() == null) {
                    continue;
                }
                collectPlayList(playInfos, outlineTreeBean.getChildren().getStatuses());

            }
        }
        return playInfos;
    }

    /**
     * Adds VIDEO items and recurses only beneath VIDEO items. For example, a folder with children
     * [VIDEO v1, DOC d with children [VIDEO v2]] yields [v1], because v2 sits under the DOC.
     */
    private void collectPlayList(ArrayList<LocalMultiPlayInfoBean> playInfos, List<OutLineTreeBean> list) {
        if (list != null) {
            for (OutLineTreeBean outlineTreeBean : list) {
                if (CommonUtils.nullToEmpty(outlineTreeBean.getTrackingType()).equals("VIDEO")) {
                    LocalMultiPlayInfoBean playInfo = new LocalMultiPlayInfoBean();
                    playInfo.setRcoId(String.valueOf(outlineTreeBean.getId()));
                    playInfo.setTitle(outlineTreeBean.getTitle());
                    playInfos.add(playInfo);
                    if (outlineTreeBean.getChildren() == null || outlineTreeBean.getChildren().getStatuses() == null) {
                        continue;
                    }
                    collectPlayList(playInfos, outlineTreeBean.getChildren().getStatuses());
                }
            }
        }
    }

    public ArrayList<LocalMultiPlayInfoBean> getPlayList() {
        // Returns the field itself, not a copy.
        return playList;
    }

    public void reload() {
        // Delegates to the base class refresh.
        refreshData();
    }
}
