/*
 * Shows a paged list of discussion topics for whatever item hosts it: a course, subject, training
 * class or discount detail. Loading runs as a chain through the handler. onLoadData asks for the
 * item's forum by itemId, the forum response stores forumId and requests its boards, and the
 * boards response prepends an "all" board and requests the first topic page. forumId, boardId,
 * pageIndex and hasMore are shared by the handler, the refresh and load-more listeners, the board
 * tags and the post button. Topics can only be paged after the forum response has set forumId.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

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

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseDdiscussAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.ForumBoardAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discuss.TopicSendActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.live.LiveDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBoardsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsTopicsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CourseRevertBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.FlowTagLayout;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.DiscussTextDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.listener.OnTagClickListener;

public class CourseDiscussFragment extends BaseRecyclerLazyFragment {


    /**
     * Filled from the fragment arguments in init. itemId is the key for the forum lookup, and
     * offeringId goes to the reply screen and to addComment.
     */
    private String offeringId = "", title = "", courseId = "", itemId = "";
    private String from = "";
    private String boardId = "0";//默认查所有板块的帖子
    /**
     * Zero-based page number sent with each topic request. The topics response advances it, while
     * refresh, board switches and comment posts set it back to 0.
     */
    private int pageIndex = 0;

    // 课程评论信息
    private CourseDdiscussAdapter discussAdapter;

    /**
     * Uses the Looper of the thread that builds the fragment, so every ApiRequests callback that
     * posts here runs on that thread. The msg.what codes decide which step of the load chain comes
     * next.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 146://获取论坛成功
                    setEmptyState(false);
                    mLRecyclerView.refreshComplete(20);
                    CommentsForumBean forum = (CommentsForumBean) msg.obj;
                    // forumId must be stored before the boards request, because loadTopicPage and
                    // the post button both read it.
                    forumId = forum.getId();
                    fetchForumInfo();
                    break;
                case 933://获取失败
                    setEmptyState(true);
                    error_message.setText("未开启讨论功能");
                    break;

                case 126:
                    pageIndex = 0;
                    refreshData();
                    break;
                case 127://回复评论 成功（退出）
                    sendDialog.dismiss();
                    pageIndex = 0;
                    refreshData();
                    break;
                case 148://获取板块成功
                    setEmptyState(false);
                    // setBoards changes this list in place by inserting the "all" entry. The same
                    // list is later handed to TopicSendActivity.
                    forumBoards = (ArrayList<CommentsForumBoardsBean>) msg.obj;
                    setBoards(forumBoards);
                    // Topics are requested only after the boards arrive, so the first page always
                    // uses the boardId "0" that setBoards just set.
                    loadTopicPage();
                    break;
                case 147://获取话题成功
                    setEmptyState(false);
                    mLRecyclerView.refreshComplete(12);
                    CommentsTopicsBean topics = (CommentsTopicsBean) msg.obj;
                    List<CommentsTopicsBean.ContentBean> topicItems = topics.getContent();
                    // If page 0 is not the last page, pageIndex becomes 1, and the next load-more
                    // asks for page 1. On the last page pageIndex stays put and hasMore turns
                    // false.
                    hasMore = topics.isLast() ? false : true;
                    if (!topics.isLast())
                        pageIndex++;
                    if (topicItems.size() > 0) {
                        // A first page replaces the rows, and any later page is appended.
                        if (topics.isFirst()) {
                            discussAdapter.setDataList(topicItems);
                            // 第一页数小于每页大小，则表示无更多项
                            updateLoadMoreState(topicItems.size(), 12);
                        } else {
                            discussAdapter.addAll(topicItems);
                        }
                        lRecyclerViewAdapter.notifyDataSetChanged();
                    } else if (topics.isFirst()) {
                        discussAdapter.clear();
                    }
                    break;
            }
        }
    };
    ArrayList<CommentsForumBoardsBean> forumBoards;
    private View headerView;
    private ForumBoardAdapter boardTagAdapter;
    private FlowTagLayout boardTagLayout;
    private String forumId;
    private boolean hasMore;
    private DiscussTextDialog sendDialog;


    @Override
    public void init(View view) {
        // Order matters: sendDialog has to exist before initList, because createHeaderView, which
        // initList calls, registers the dialog's submit listener. getArguments() must be non-null,
        // since its strings are read without a check.
        super.init(view);
        Bundle bundle = getArguments();
        offeringId = bundle.getString("OfferingId");
        courseId = bundle.getString("CourseId");
        itemId = bundle.getString("Id");
        title = bundle.getString("name");
        from = bundle.getString("from");
        sendDialog = new DiscussTextDialog(activity);
        applyLayoutState(-2);
        initList();
        initState();
    }

    @Override
    public void onLoadData() {
        // Starts the load chain (forum, then boards, then topics) from the forum lookup.
        super.onLoadData();
        loadTopics();
    }


    /**
     * 构建列表
     */
    private void initList() {

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color).build();

        discussAdapter = new CourseDdiscussAdapter(getActivity());
        setupRecyclerViewWithDecoration(discussAdapter, createHeaderView(), null, divider);
        // Copies the tapped topic's fields into a CourseRevertBean and opens the reply screen for
        // that topic. The position indexes discussAdapter's data list directly. Nothing happens
        // while canOperate() is false.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (!canOperate())
                    return;
                CourseRevertBean courseRevert = new CourseRevertBean();
                courseRevert.setId(discussAdapter.getDataList().get(position).getId() + "");
                courseRevert.setName(discussAdapter.getDataList().get(position).getCreatedByDisplayName());
                courseRevert.setTitle(discussAdapter.getDataList().get(position).getTitle());
                courseRevert.setContent(discussAdapter.getDataList().get(position).getContent());
                courseRevert.setImg(discussAdapter.getDataList().get(position).getCreatedByAvatar() + "");
                courseRevert.setLikeCount(discussAdapter.getDataList().get(position).getPraiseCount() + "");
                courseRevert.setReplyCount(discussAdapter.getDataList().get(position).getReplyCount() + "");
                courseRevert.setCreateData(discussAdapter.getDataList().get(position).getCreatedDate());
                courseRevert.setPostTime(discussAdapter.getDataList().get(position).getPostingTime());
                courseRevert.setUserPraised(discussAdapter.getDataList().get(position).isUserPraise());
                String topicId = discussAdapter.getDataList().get(position).getId() + "";
                int replyCount = discussAdapter.getDataList().get(position).getReplyCount();
                IntentLauncher.openRevert(activity, forumId, topicId, replyCount, courseRevert, offeringId);
            }
        });

        // 设置下拉刷新监听
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts the whole chain instead of reloading only the topic
                // page, so setBoards also resets the selection to "all".
                pageIndex = 0;
                loadTopics();
            }
        });

        // 设置上拉加载更多监听
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses loadTopicPage with the pageIndex the last topics response left
                // behind.
                if (hasMore) {
                    loadTopicPage();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }


    /**
     * 加载话题
     */
    private void loadTopics() {
        // Picks the forum lookup from the "from" argument. Any other value, including null, is
        // treated as a course.
        if ("DiscountDetailsActivity".equals(from)) {
            fetchDiscountTopics();
        } else if ("trainclassId".equals(from)) {
            fetchTrainTopics();
        } else if ("SUBJECT".equals(from)){
            fetchSubjectTopics();
        } else
            fetchCourseTopics();
    }


    /**
     * Adds a synthetic board with id 0 named "全部" at index 0, so tag positions match list indices.
     * For example, a server list [A, B] becomes [全部, A, B], and tapping position 2 selects B. The
     * selection, boardId and header title all go back to "all".
     */
    private void setBoards(List<CommentsForumBoardsBean> forumBoards) {
        CommentsForumBoardsBean all = new CommentsForumBoardsBean();
        all.setId(0);
        all.setName("全部");
        forumBoards.add(0, all);
        boardTagAdapter.setBoards(forumBoards);
        boardTagAdapter.setSelectedPosition(0);
        boardTagAdapter.notifyDataSetChanged();
        boardId = "0";
        ((TextView) headerView.findViewById(R.id.board_title)).setText("全部");
    }

    private View createHeaderView() {
        // Passing the content view as parent gives the header layout params, and attachToRoot
        // false leaves adding the view to the list's setup call.
        headerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.header_course_appraise_list,
                (ViewGroup) getActivity().findViewById(android.R.id.content),
                false);
        TextView discuss_btn = (TextView) headerView.findViewById(R.id.discuss_btn);
        boardTagLayout = (FlowTagLayout) headerView.findViewById(R.id.flow_item);
        final TextView boardTitle = ButterKnife.findById(headerView, R.id.board_title);
        boardTitle.setText("全部");
        //标签
        boardTagAdapter = new ForumBoardAdapter(activity);
        boardTagLayout.setAdapter(boardTagAdapter);
        boardTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                // Turns the tapped tag position into its board id and reloads page 0 for that
                // board only. The forum and the board list are not fetched again.
                boardId = String.valueOf(boardTagAdapter.getBoards().get(position).getId());
                boardTitle.setText(CommonUtils.nullToEmpty(boardTagAdapter.getBoards().get(position).getName()));
                boardTagAdapter.setSelectedPosition(position);
                boardTagAdapter.notifyDataSetChanged();
                pageIndex = 0;
                loadTopicPage();
            }
        });
        discuss_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!canOperate() || forumId == null)
                    return;
                Bundle bundle = new Bundle();
                // Both ids must parse as integers. forumId stays null until the forum response
                // arrives, and until then the button does nothing.
                bundle.putInt("boardId", Integer.parseInt(boardId));
                bundle.putInt("forumId", Integer.parseInt(forumId));
                bundle.putParcelableArrayList("forumBoardsBean", forumBoards);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(activity, TopicSendActivity.class);
                // Request code 0. The result comes back in onActivityResult, which refreshes only
                // when the new screen reports submitSuccess 1.
                startActivityForResult(intent, 0);
            }
        });
        sendDialog.setYesOnclickListener(new DiscussTextDialog.YesListener() {

            @Override
            public void onSubmit(View v, String input) {
                // Posts the typed text as a comment on offeringId, and the response goes to this
                // fragment's handler.
                ApiRequests.addComment(activity, handler, offeringId, input);
            }
        });
        return headerView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK with the extra submitSuccess equal to 1 triggers a refresh. Any other
            // result leaves the list unchanged.
            if (data.getIntExtra("submitSuccess", 0) == 1) {
                refreshList();
            }
        }
    }

    private void initState() {

    }

    //是否可操作（是否可以进行更多操作）
    private boolean canOperate() {
        // Each host type has its own permission check. A host that was not attached, such as a
        // live detail screen or an unknown activity, leaves its field null, and every action is
        // then allowed.
        if (courseDetailActivity != null && !courseDetailActivity.canLearnNow()) {
            return false;
        }
        if (subjectDetailActivity != null && !subjectDetailActivity.canLearnNow()) {
            return false;
        }
        if (trainDetailActivity != null && !trainDetailActivity.canContinueLearning()) {
            return false;
        }
        return true;
    }


    private void loadTopicPage() {
        // The page size of "12" matches the refreshComplete(12) and updateLoadMoreState(..., 12)
        // calls in the topics response.
        ApiRequests.getCommentTopics(activity, handler, forumId, boardId, String.valueOf(pageIndex), "12");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Exactly one host field is set, chosen by the runtime type of the activity. canOperate
        // reads these fields.
        if (activity instanceof CourseDetailActivity) {
            courseDetailActivity = (CourseDetailActivity) activity;
        } else if (activity instanceof MySubjectDetailActivity) {
            subjectDetailActivity = (MySubjectDetailActivity) activity;
        } else if (activity instanceof TrainDetailsActivity) {
            trainDetailActivity = (TrainDetailsActivity) activity;
        } else if(activity instanceof LiveDetailActivity){
            liveDetailActivity = (LiveDetailActivity)activity;
        }
    }

    private int selectedIndex=-1;

    private void fetchCourseTopics() {
        // 根据id请求单个论坛/全部评论
        ApiRequests.loadCommentForum(activity, handler, itemId);
    }

    private void fetchSubjectTopics() {
        // 根据id请求单个论坛/全部评论
        ApiRequests.loadForumComments(activity, handler, itemId);
    }

    private void fetchTrainTopics() {
        // 根据id请求单个论坛/全部评论
        ApiRequests.loadCommentForumAlt(activity, handler, itemId);
    }

    private void fetchDiscountTopics() {
        // 根据id请求单个论坛/全部评论
        ApiRequests.loadCommentForumAltTwo(activity, handler, itemId);
    }

    private void fetchForumInfo() {
        // 根据论坛id请求板块
        ApiRequests.loadForumBoards(activity, handler, forumId);
    }

    private String source = "";
    private MySubjectDetailActivity subjectDetailActivity = null;
    private CourseDetailActivity courseDetailActivity = null;
    private TrainDetailsActivity trainDetailActivity = null;
    private LiveDetailActivity liveDetailActivity = null;
}
