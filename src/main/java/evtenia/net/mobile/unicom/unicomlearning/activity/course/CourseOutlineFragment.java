/*
 * Shows a course's outline tree as a drill-down list and opens the player or viewer for the item
 * the user taps. The outline arrives through the handler, which keeps the tree, builds the list of
 * all video items for episode switching, and shows the top level. Tapping a folder shows its
 * children and pushes its id on a navigation stack; the header's back and home controls pop or
 * reset that stack. Tapping an enabled leaf stores its id, title, type and status, then a chain of
 * requests whose replies come back through the same handler ends in opening a screen suited to the
 * item type.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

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
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseOutlineAdapter_;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.LocalMultiPlayInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.OutLineTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

/**
 * 课程大纲界面
 */
public class CourseOutlineFragment extends BaseRecyclerListFragment {
    /**
     * 课程大纲树
     */
    public OutLineTreeBean outlineTree;

    /**
     * Header link that returns to the top level of the tree.
     */
    private TextView homeTextView;

    /**
     * Header row holding the back control; it is visible only while a level below the top is
     * shown.
     */
    private LinearLayout backLayout;

    /**
     * Shows the nodes of whichever tree level is currently open.
     */
    private CourseOutlineAdapter_ adapter;
    private String offeringId = "";
    private String courseId = "";
    private String platform = "";
    private String itemId = "";
    /**
     *课程大纲是否完成加载
     */
    public boolean treeLoaded = false;

    /**
     * Ids of the opened levels, with the root id at the bottom and the shown level's id on top;
     * the back control relies on this order.
     */
    private List<Integer> navStack = new ArrayList<>();

    /**
     * Stays null when the hosting activity is not a CourseDetailActivity, yet the handler, item
     * clicks and autoPlay call it.
     */
    private CourseDetailActivity detailActivity;

    /**
     * 所有视频的列表
     */
    private ArrayList<LocalMultiPlayInfoBean>   multiPlayInfos;

    /**
     * Receives the replies of the ApiRequests calls, keyed by msg.what. The no-argument Handler
     * runs them on the looper of the thread that creates the fragment, so the views can be updated
     * directly.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String streamUrl = "";
            switch (msg.what) {
                case 0:
                    //加载失败
                    mLRecyclerView.refreshComplete(12);
                    setNoDataVisible(true , true);
                    showMessage(msg.obj);
                    break;
                case 19:
                    //重新获取页面大纲
                    treeLoaded = true;
                    mLRecyclerView.refreshComplete(12);
                    outlineTree = (OutLineTreeBean) msg.obj;
                    // Built from the unfiltered top level. Only VIDEO entries are collected, so
                    // dropping top-level LIVE entries afterwards leaves this list unchanged.
                    multiPlayInfos = collectVideoItems(outlineTree.getChildren() == null ? null : (List<OutLineTreeBean>) outlineTree.getChildren().getStatuses());
                    if(outlineTree.getChildren() != null){
                        // Replaces the tree's own top-level list, so the home, back and folder
                        // navigation later see the list without LIVE entries. Nested LIVE entries
                        // are kept.
                        outlineTree.getChildren().setStatuses(filterNonLive((List<OutLineTreeBean>) outlineTree.getChildren().getStatuses()));
                    }
                    Log.v("","");
                    if(outlineTree.getChildren() == null || outlineTree.getChildren().getStatuses() == null || outlineTree.getChildren().getStatuses().size() == 0){
                        setNoDataVisible(true,false);
                        detailActivity.disableBuyButton("无法学习");
                    }else {
                        // A successful load resets navigation to the root. For example, a stack of
                        // [root, A] becomes [root].
                        setNoDataVisible(false);
                        navStack.clear();
                        backLayout.setVisibility(View.GONE);
                        navStack.add(outlineTree.getId());
                        adapter.setDataList(outlineTree.getChildren().getStatuses());
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    }
                    break;
                case 907:
                    //提示信息
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    break;
                case 198:
                    //获取课件播放信息
                    ApiRequests.getRcoPlayInfo(hostActivity, handler, selectedId);
                    break;
                case 199:
                    //直接点击播放课件
                    RocPlayInfoBean rocPlayInfoBean = (RocPlayInfoBean) msg.obj;
                    // Default address, used when no ORIGIN source is found.
                    streamUrl = CommonUtils.toAbsoluteUrl(rocPlayInfoBean.getStartingUrl());
                    //执行播放流程
                    if("VIDEO".equals(trackingType) || "LIVE".equals(trackingType)){
                        if(rocPlayInfoBean.getSources() != null && rocPlayInfoBean.getSources().size() > 0){
                            // When several sources are marked ORIGIN, the last one wins.
                            for(RocPlayInfoBean.SourcesBean sourcesBean : rocPlayInfoBean.getSources()){
                                if("ORIGIN".equals(sourcesBean.getRes())){
                                    streamUrl = (CommonUtils.toAbsoluteUrl(sourcesBean.getSrc()));
                                }
                            }
                            ArrayList<VideoijkBean> videoLinks = WebContentHelper.toVideoItems(rocPlayInfoBean.getSources());
                            MultiCoursePlayActivity.configure(hostActivity)
                                    .setCustomText("").setFullScreen(true)
                                    .startWithStreams(streamUrl,offeringId,courseId,selectedId ,selectedTitle,videoLinks, multiPlayInfos);
                        }else{
                            MultiCoursePlayActivity.configure(hostActivity)
                                    .setCustomText("").setFullScreen(true)
                                    .startWithPlayInfo(streamUrl,offeringId,courseId,selectedId ,selectedTitle, multiPlayInfos);
                        }
                    }else if("DOC".equals(trackingType)){
                        // Receives the starting URL as given, not the absolute form held in
                        // streamUrl.
                        IntentLauncher.openWebPageWithUrlParamsWithStatus(hostActivity, rocPlayInfoBean.getStartingUrl(),
                                offeringId, courseId, selectedId,status,selectedTitle,getMlsApplication().getUsername());
                    }else if("MP3".equals(trackingType)){
                        IntentLauncher.openMp3Player(hostActivity,CommonUtils.toAbsoluteUrl(rocPlayInfoBean.getStartingUrl()),
                                coverUrl, selectedTitle, offeringId,  courseId, selectedId );
                    }else{
                        IntentLauncher.openCourseWebWithUrl(hostActivity,streamUrl ,offeringId,courseId,
                                selectedId,status,selectedTitle);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private LinearLayout listBack;
    private String trackingType = "";
    private String status = "";
    private String selectedId = "";
    private String selectedTitle = "";
    private String emptyText = "";
    private View    headerView;
    private int lastPosition = -1;
    private String coverUrl;

    @Override
    public void init(View view) {
        super.init(view);
        // Arguments must be read before any request is made, since the requests use courseId and
        // offeringId.
        readArguments();
        setToolbarStyle(-2);
        initAdapter();
        // Runs after initAdapter because it attaches to the list adapter that initAdapter
        // configures.
        setupListeners();

    }


    /**
     * Expects the arguments bundle to be set. Any missing key leaves the field null instead of its
     * empty default.
     */
    public void readArguments() {
        Bundle bundle = getArguments();
        offeringId = bundle.getString("OfferingId");
        courseId = bundle.getString("CourseId");
        itemId = bundle.getString("Id");
        platform = bundle.getString("platform");
        coverUrl = bundle.getString("coverUrl");
        Log.v("","");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves detailActivity null.
        if(activity instanceof CourseDetailActivity){
            this.detailActivity = (CourseDetailActivity)activity;
        }
    }

    private void setupListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
            setNoDataVisible(false);
                // A pull to refresh reloads the whole outline. The reply in case 19 then returns
                // the view to the top level.
                ApiRequests.loadCourseOutline(hostActivity, handler, courseId);

            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A node counts as a folder when its child list exists, even if it is empty. Such
                // a folder opens onto an empty level.
                if (adapter.getDataList().get(position).getChildren() != null && adapter.getDataList().get(position).getChildren().getStatuses() != null) {
                    //点击文件夹，刷新，进入下一层
                    openNode(outlineTree.getChildren().getStatuses(), adapter.getDataList().get(position).getId());

                }else if(adapter.getDataList().get(position).isEnabled()){
                    // The detail activity decides whether the course can be studied now. Nothing
                    // is selected when it says no.
                    if(!detailActivity.canLearnNow()){
                        return;
                    }

                    if (!("ALL".equals(platform) || "MOBILE".equals(platform))) {
                        ToastUtils.showToast("非手机支持课程，无法学习！");
                        return;
                    }

                    // Marks the tapped row as selected within the current level, then redraws the
                    // list.
                    WebContentHelper.selectOutlineItem(adapter.getDataList(), position);
                    adapter.notifyDataSetChanged();
                    // The + "" turns a null value into the string "null". A null tracking type
                    // therefore ends in the last else branch of case 199.
                    trackingType = adapter.getDataList().get(position).getTrackingType() + "";
                    selectedId = adapter.getDataList().get(position).getId() + "";
                    status = adapter.getDataList().get(position).getStatus() + "";
                    selectedTitle = adapter.getDataList().get(position).getTitle() + "";
                    // 到播放详情界面，加载播放的延时异步逻辑
                    ApiRequests.checkCoursePlay(hostActivity, handler, courseId, offeringId);
                }
            }
        });
    }

    //在大纲树中查找指定节点，并显示其下一层
    private void openNode(ArrayList<OutLineTreeBean> statuses, int id) {
        // Depth-first search through nodes that have children. Leaves are skipped because they
        // cannot be opened. A match pushes its id, shows its children and stops the loop at that
        // level. A recursive call into a sibling's subtree does not stop the loop, so later
        // siblings are still searched.
        for(int i = 0;i<statuses.size();i++){
            if(statuses.get(i).getChildren() == null){
                continue;
            }

            if (id == statuses.get(i).getId() ) {
                if(statuses.get(i).getChildren() != null || statuses.get(i).getChildren().getStatuses() != null) {
                    navStack.add(statuses.get(i).getId());
                    adapter.setDataList(statuses.get(i).getChildren().getStatuses());
                    backLayout.setVisibility(View.VISIBLE);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
                break;
            }else if(statuses.get(i).getChildren().getStatuses() != null){
                openNode(statuses.get(i).getChildren().getStatuses(),id);
            }
        }
    }

    /**
     * The fallback searches from the root's top level, whatever list was passed in.
     */
    public void autoPlay(ArrayList<OutLineTreeBean> statuses) {
        boolean result = playCurrentChapter(statuses);
        if(!result){
            LogUtils.debug("外层for循环结束,没有找到子章节，查找第一个可播放章节");
            playFirstEnabled(outlineTree.getChildren().getStatuses());
        }
    }


    /**
     * 播放当前学到的视频或者文档课件
     */
    public boolean playCurrentChapter(ArrayList<OutLineTreeBean> statuses){
        // Pre-order depth-first search for a node that has children and is marked current. Leaf
        // nodes are never tested. The first match goes to the detail activity, and true travels
        // back up through each recursive call.
        for(int i = 0;i<statuses.size();i++){
            if(statuses.get(i).getChildren() == null){
                continue;
            }
            LogUtils.debug("外层for循环查找章节:"+i);
            if(statuses.get(i).getChildren() != null && statuses.get(i).isCurrent()) {
                OutLineTreeBean outLineTreeBean = statuses.get(i);
                detailActivity.onOutlineSelected(outLineTreeBean);
                LogUtils.debug("找到当前播放章节::"+outLineTreeBean.getTitle());
                return true;
            }
            if(statuses.get(i).getChildren().getStatuses() != null){
                boolean result = playCurrentChapter(statuses.get(i).getChildren().getStatuses());
                LogUtils.debug("查找子章节");
                if(result){return true;}
            }
        }
        return false;

    }


    /**
     * 播放第一个可播放章节
     */
    public void playFirstEnabled(ArrayList<OutLineTreeBean> statuses){
        // Picks the first node that has children and is enabled. A disabled node with a child list
        // is searched instead and the method returns afterwards, so later siblings are never
        // looked at. For example, with [F1 disabled, F2 enabled], only F1's subtree is searched.
        for(int i = 0;i<statuses.size();i++){
            if(statuses.get(i).getChildren() == null){
                continue;
            }
            if(statuses.get(i).getChildren() != null && statuses.get(i).isEnabled()) {
                OutLineTreeBean outLineTreeBean = statuses.get(i);
                detailActivity.onOutlineSelected(outLineTreeBean);
                LogUtils.debug("第一个可播放章节播放");
                return;
            }
            if(statuses.get(i).getChildren().getStatuses() != null){
                playFirstEnabled(statuses.get(i).getChildren().getStatuses());
                return;
            }
        }
    }

    /**
     * Gets the first outline. The reply is handled in case 19.
     */
    @Override
    public void onLoadData() {
        super.onLoadData();
        ApiRequests.loadCourseOutline(hostActivity, handler, courseId);
    }

    private void initAdapter() {
        DividerDecoration dividerDecoration =
                new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        adapter = new CourseOutlineAdapter_(getActivity());
        // The header view is passed here, so listBack, homeTextView and backLayout exist before
        // any outline reply uses them.
        setupRecyclerView(adapter, createHeaderView(),  null,dividerDecoration);
        // The whole tree arrives in one reply, so the list has no paging.
        enableLoadMore(false);
    }




    /**
     * Builds the header with the back and home controls. It is inflated without being attached,
     * and the list places it.
     */
    private View createHeaderView(){
        headerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.header_view_coures_data,
                (ViewGroup) getActivity().findViewById(android.R.id.content), false);

        listBack = (LinearLayout) headerView.findViewById(R.id.list_back);
        homeTextView = (TextView) headerView.findViewById(R.id.head_home_tv);
        backLayout = (LinearLayout) headerView.findViewById(R.id.back_layout);

        listBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a stack of [root, A], popping A leaves root on top, so the view resets to
                // the top level.
                if (navStack.size() > 0) {
                    navStack.remove(navStack.size() - 1);
                    int nodeId = navStack.get(navStack.size() - 1);
                    if (nodeId == outlineTree.getId()) {
                        backLayout.setVisibility(View.GONE);
                        navStack.clear();
                        navStack.add(nodeId);
                        adapter.setDataList(outlineTree.getChildren().getStatuses());
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        // openNode pushes nodeId again, so it is popped first and the parent ends
                        // up on top of the stack once.
                        navStack.remove(navStack.size() - 1);
                        openNode(outlineTree.getChildren().getStatuses(), nodeId);
                    }
                }
            }
        });


        homeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike back, this jumps straight to the top level from any depth.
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
     * Checks the filtered top level once case 19 has replaced it. It returns false before the
     * first load and when only LIVE entries existed.
     */
    public boolean hasChapters(){
        if(outlineTree == null || outlineTree.getChildren() == null || outlineTree.getChildren().getStatuses() == null || outlineTree.getChildren().getStatuses().size() == 0){
            return false;
        }else{
            return true;
        }
    }

    /**
     * 课程大纲 去除活动
     */
    private ArrayList<OutLineTreeBean> filterNonLive(List<OutLineTreeBean> statuses) {
        // Only the list it is given is filtered, not deeper levels. A null input gives an empty
        // list rather than null.
        ArrayList<OutLineTreeBean> list = new ArrayList<OutLineTreeBean>();
        if(statuses != null){
            for(OutLineTreeBean outLineTreeBean : statuses){
                if(!CommonUtils.nullToEmpty(outLineTreeBean.getTrackingType()).equals("LIVE")){
                    list.add(outLineTreeBean);
                }
            }
        }
        return list;
    }

    /**
     * 收集所有的视频对象的的列表  用作多集课程切换
     */
    private ArrayList<LocalMultiPlayInfoBean> collectVideoItems(List<OutLineTreeBean> statuses) {
        // Collects every VIDEO node in pre-order, with a node before its descendants. For example,
        // [A VIDEO, F folder {B VIDEO, C DOC}] gives [A, B]. Each entry holds the node id as a
        // string and its title.
        ArrayList<LocalMultiPlayInfoBean> list = new ArrayList<LocalMultiPlayInfoBean>();
        if (statuses != null) {
            for (OutLineTreeBean outLineTreeBean : statuses) {
                if (CommonUtils.nullToEmpty(outLineTreeBean.getTrackingType()).equals("VIDEO")) {
                    LocalMultiPlayInfoBean bean = new LocalMultiPlayInfoBean();
                    bean.setRcoId(String.valueOf(outLineTreeBean.getId()));
                    bean.setTitle(outLineTreeBean.getTitle());
                    list.add(bean);
                }
                if(outLineTreeBean.getChildren() != null && outLineTreeBean.getChildren().getStatuses() != null){
                    collectVideoItemsRecursive(list, outLineTreeBean.getChildren().getStatuses());
                }
            }
        }
        return list;
    }

    //递归查找子节点
    private void collectVideoItemsRecursive(ArrayList<LocalMultiPlayInfoBean> list, List<OutLineTreeBean> statuses) {
        // Same rule as the top level, applied to each deeper level. Nodes without children end the
        // descent.
        if (statuses != null) {
            for (OutLineTreeBean outLineTreeBean : statuses) {
                if (CommonUtils.nullToEmpty(outLineTreeBean.getTrackingType()).equals("VIDEO")) {
                    LocalMultiPlayInfoBean bean = new LocalMultiPlayInfoBean();
                    bean.setRcoId(String.valueOf(outLineTreeBean.getId()));
                    bean.setTitle(outLineTreeBean.getTitle());
                    list.add(bean);
                }
                if(outLineTreeBean.getChildren() == null){
                    continue;
                }
                collectVideoItemsRecursive(list,outLineTreeBean.getChildren().getStatuses());
            }
        }
    }
    /**
     * Returns null until the first outline has loaded.
     */
    public ArrayList<LocalMultiPlayInfoBean> getMultiPlayInfos(){
        return multiPlayInfos;
    }
    /**
     * 刷新清单
     */
    public void reloadData(){
        // Reloading goes through the base class refresh. The outline reply then resets navigation
        // to the top level.
        refreshData();
    }
}
