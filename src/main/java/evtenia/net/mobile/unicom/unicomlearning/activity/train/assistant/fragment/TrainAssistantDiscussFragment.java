/*
 * Shows one forum's discussion topics as a paged list under a row of board tags. Requests run in a
 * chain, and each reply comes back to the handler: loadData picks a forum lookup, the forum reply
 * stores forumId and asks for boards, the boards reply adds an all entry and asks for topics, and
 * topic pages fill or extend the list. forumId, boardId and pageIndex are shared by the board
 * tags, pull-refresh, load-more and the new-topic button. Nothing that needs forumId can work
 * until the forum reply has arrived. Opening a topic and starting a new one both go through
 * canOperate first.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment;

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
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBoardsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsTopicsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CourseRevertBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.FlowTagLayout;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.DiscussTextDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.listener.OnTagClickListener;

/**
 * Shows discussion topics for a course, subject, training class or discount item. The "from"
 * argument picks which forum is looked up. The responses then chain: forum, then boards, then
 * topic pages.
 */
public class TrainAssistantDiscussFragment extends BaseRecyclerListFragment {

    /**
     * Read from the OfferingId argument and sent with both addComment and the reply screen. init
     * replaces each of these "" defaults with getString, so an absent key leaves null.
     */
    private String offeringId = "";
    private String courseName = "";
    private String courseId = "";
    private String itemId = "";
    private String source = "";
    /**
     * Kept as a numeric string, because the new-topic button parses it with Integer.parseInt. "0"
     * stands for the 全部 board.
     */
    private String boardId = "0";
    private String canLearnReason = "";
    private ForumBoardAdapter boardTagAdapter;
    private FlowTagLayout boardTagLayout;
    private DiscussTextDialog inputDialog;
    /**
     * Zero-based page sent to getCommentTopics. Refresh, a board change and the comment replies
     * set it back to 0.
     */
    private int pageIndex = 0;
    /**
     * Null until message 146 sets it. The new-topic button checks for null and does nothing before
     * then.
     */
    private String forumId;
    /**
     * Keeps the list from message 148 after setBoardList has put 全部 at its head, so the new-topic
     * screen gets the same entries as the tags.
     */
    ArrayList<CommentsForumBoardsBean> forumBoards;
    /**
     * Set from isLast on each topic page. Before any page arrives it is false, so load-more only
     * marks the list as having no more.
     */
    private boolean hasMoreData;
    private CourseDdiscussAdapter discussAdapter;
    private View headerView;
    private boolean canClick;

    /**
     * Message 146 gives the forum id and requests its boards. Message 148 gives the boards and
     * requests topics. Message 147 is one page of topics.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Shows the no-data view with its own text. The topic list itself is not touched.
                case 933:
                    setNoDataVisible(true);
                    error_message.setText("未开启讨论功能");
                    break;
                case 146:
                    setNoDataVisible(false);
                    // Ends the refresh started by loadData. The count passed here is 20, while
                    // topic pages pass 12.
                    mLRecyclerView.refreshComplete(20);
                    CommentsForumBean forumBean = (CommentsForumBean) msg.obj;
                    // forumId must arrive here before topics are paged or a new topic is started.
                    forumId = forumBean.getId();
                    loadTopicReplies();
                    break;

                case 148:
                    setNoDataVisible(false);
                    // setBoardList inserts 全部 into this same list. The list later sent to
                    // TopicSendActivity therefore includes that entry with id 0.
                    forumBoards = (ArrayList<CommentsForumBoardsBean>) msg.obj;
                    setBoardList(forumBoards);
                    loadBoardTopics();
                    break;

                case 127:
                    // Message 127 answers the addComment call made from inputDialog.
                    inputDialog.dismiss();
                    pageIndex = 0;
                    refreshData();
                    break;

                // Same reload as message 127 but with no dialog to dismiss.
                case 126:
                    pageIndex = 0;
                    refreshData();
                    break;

                case 147:
                    setNoDataVisible(false);
                    mLRecyclerView.refreshComplete(12);
                    CommentsTopicsBean commentsTopicsBean = (CommentsTopicsBean) msg.obj;
                    List<CommentsTopicsBean.ContentBean> dataList = commentsTopicsBean.getContent();
                    // Paging follows the same rule as the materials list: the index only advances
                    // while more pages remain.
                    hasMoreData = !commentsTopicsBean.isLast();
                    if (!commentsTopicsBean.isLast()) {
                        pageIndex++;
                    }
                    // An empty later page leaves the list as it is. An empty first page clears it,
                    // but unlike the materials list the no-data view stays hidden.
                    if (dataList.size() > 0) {
                        if (commentsTopicsBean.isFirst()) {
                            discussAdapter.setDataList(dataList);
                            // This 12 matches the "12" page size sent in loadBoardTopics.
                            updateLoadMore(dataList.size(), 12);
                        } else {
                            discussAdapter.addAll(dataList);
                        }
                        // Runs after both replace and append, so the wrapping adapter redraws its
                        // rows.
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    } else if (commentsTopicsBean.isFirst()) {
                        discussAdapter.clear();
                    }
                    break;
            }
        }
    };


    @Override
    public void init(View mainView) {
        super.init(mainView);
        // getArguments must not be null here, because every key is read without a check.
        Bundle intent = getArguments();
        offeringId = intent.getString("OfferingId");
        courseId = intent.getString("CourseId");
        itemId = intent.getString("Id");
        courseName = intent.getString("name");
        // source is matched in loadData. Any other value, null included, loads the course forum.
        source = intent.getString("from");
        // With the default false, canOperate fails, so topics cannot be opened and no new topic
        // can be started.
        canClick = getArguments().getBoolean("trainIsCanClick", false);
        canLearnReason = getArguments().getString("trainCanLearnReason");
        // Must exist before initListeners, because createHeader sets the dialog's submit listener.
        inputDialog = new DiscussTextDialog(hostActivity);
        setToolbarStyle(-2);
        initListeners();
        disableMenuKey();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Starts the forum, boards, topics chain.
        loadData();
    }

    private void disableMenuKey() {
    }

    /**
     * Also builds the list and its header, so headerView and boardTagAdapter exist before any
     * message 148 reaches setBoardList.
     */
    private void initListeners() {
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        discussAdapter = new CourseDdiscussAdapter(getActivity());
        setupRecyclerView(discussAdapter, createHeader(),
                null,
                divider);

        // Copies the tapped topic's fields into a CourseRevertBean and opens the reply screen with
        // forumId, the topic id and its reply count. Nothing opens when canOperate fails.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!canOperate()) {
                    return;
                }
                CourseRevertBean revertBean = new CourseRevertBean();
                revertBean.setId(String.valueOf(discussAdapter.getDataList().get(position).getId()));
                revertBean.setName(discussAdapter.getDataList().get(position).getCreatedByDisplayName());
                revertBean.setTitle(discussAdapter.getDataList().get(position).getTitle());
                revertBean.setContent(discussAdapter.getDataList().get(position).getContent());
                revertBean.setImg(String.valueOf(discussAdapter.getDataList().get(position).getCreatedByAvatar()));
                revertBean.setLikeCount(String.valueOf(discussAdapter.getDataList().get(position).getPraiseCount()));
                revertBean.setReplyCount(String.valueOf(discussAdapter.getDataList().get(position).getReplyCount()));
                revertBean.setCreateData(discussAdapter.getDataList().get(position).getCreatedDate());
                revertBean.setPostTime(discussAdapter.getDataList().get(position).getPostingTime());
                revertBean.setUserPraised(discussAdapter.getDataList().get(position).isUserPraise());
                String topicid = String.valueOf(discussAdapter.getDataList().get(position).getId());
                int count = discussAdapter.getDataList().get(position).getReplyCount();
                IntentLauncher.openRevert(hostActivity, forumId, topicid, count,
                        revertBean, offeringId);
            }
        });

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {       // 刷新
                pageIndex = 0;
                // A refresh reruns the whole chain from the forum lookup.
                loadData();
            }
        });
        // Fetches the next page of the current board, using the pageIndex that message 147 has
        // already moved forward.
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {   //加载更多
                if (hasMoreData) {
                    loadBoardTopics();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    /**
     * Each branch sends itemId to a different forum lookup, and the default branch is the course
     * forum.
     */
    private void loadData() {
        // Comparing from the constant side keeps a null source from throwing.
        if ("DiscountDetailsActivity".equals(source)) {
            loadDiscountTopics();
        } else if ("trainclassId".equals(source)) {
            loadTrainTopics();
        } else if ("SUBJECT".equals(source)) {
            loadSubjectTopics();
        } else {
            loadCourseTopics();
        }
    }

    /**
     * Puts an "all" board with id 0 at the head of the given list, changing that list, and selects
     * it.
     */
    private void setBoardList(List<CommentsForumBoardsBean> forumBoards) {
        CommentsForumBoardsBean bean = new CommentsForumBoardsBean();
        bean.setId(0);
        bean.setName("全部");
        // The inserted entry has id 0, so selecting it yields boardId "0", the same value set just
        // below.
        forumBoards.add(0, bean);
        boardTagAdapter.setBoards(forumBoards);
        boardTagAdapter.setSelectedPosition(0);
        boardTagAdapter.notifyDataSetChanged();
        // Resets the board to match the selected 全部 tag, so the loadBoardTopics call that follows
        // in message 148 covers all boards.
        boardId = "0";
        ((TextView) headerView.findViewById(R.id.board_title)).setText("全部");
    }

    /**
     * Builds the list header: the board tag row, the selected board title and the new-topic
     * button. It also wires the input dialog's submit, so inputDialog must already exist when this
     * runs.
     */
    private View createHeader() {
        headerView = LayoutInflater.from(getActivity()).
                inflate(R.layout.header_course_appraise_list,
                        (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        TextView discussBtn = (TextView) headerView.findViewById(R.id.discuss_btn);

        boardTagLayout = (FlowTagLayout) headerView.findViewById(R.id.flow_item);
        final TextView boardTitle = (TextView) ButterKnife.findById(headerView, R.id.board_title);
        boardTitle.setText("全部");
        boardTagAdapter = new ForumBoardAdapter(hostActivity);
        boardTagLayout.setAdapter(boardTagAdapter);
        boardTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Choosing 全部 sends boardId "0".
                boardId = String.valueOf(boardTagAdapter.getBoards().get(position).getId());
                boardTitle.setText(CommonUtils.nullToEmpty(boardTagAdapter.getBoards().get(position).getName()));
                boardTagAdapter.setSelectedPosition(position);
                boardTagAdapter.notifyDataSetChanged();
                // Page index resets so the new board's topics start from the first page.
                pageIndex = 0;
                loadBoardTopics();
            }
        });

        discussBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canOperate() || forumId == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // forumId comes from message 146; until then the button does nothing.
                bundle.putInt("boardId", Integer.parseInt(boardId));
                bundle.putInt("forumId", Integer.parseInt(forumId));
                bundle.putParcelableArrayList("forumBoardsBean", forumBoards);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(hostActivity, TopicSendActivity.class);
                // onActivityResult does not check the request code. Any OK result carrying
                // submitSuccess 1 refreshes.
                startActivityForResult(intent, 0);
            }
        });
        // Posts the typed text under offeringId. The dialog stays open until message 127 arrives.
        inputDialog.setYesOnclickListener(new DiscussTextDialog.YesListener() {
            @Override
            public void onSubmit(View v, String text) {
                ApiRequests.addComment(hostActivity, handler, offeringId, text);
            }
        });
        return headerView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only an explicit submitSuccess of 1 refreshes. A missing extra reads as 0.
            int submitSuccess = data.getIntExtra("submitSuccess", 0);
            if (submitSuccess == 1) {
                refreshData();
            }
        }
    }


    /**
     * One check shared by topic taps and the new-topic button. The helper's false result, decided
     * by canClick and canLearnReason, stops both.
     */
    private boolean canOperate() {
        if (!WebContentHelper.showToastIfFalse(canClick, canLearnReason)) {
            return false;
        }
        return true;
    }

    /**
     * Asks for page pageIndex of the current board's topics, 12 per page, answered as message 147.
     * forumId is passed as it is, so it must already be set by message 146.
     */
    private void loadBoardTopics() {
        ApiRequests.getCommentTopics(hostActivity, handler, forumId, boardId, String.valueOf(pageIndex), "12");
    }

    private void loadCourseTopics() {
        ApiRequests.loadCommentForum(hostActivity, handler, itemId);
    }

    private void loadSubjectTopics() {
        ApiRequests.loadForumComments(hostActivity, handler, itemId);
    }

    /**
     * Chosen when the from argument is "trainclassId". Like the other lookups it passes itemId.
     */
    private void loadTrainTopics() {
        ApiRequests.loadCommentForumAlt(hostActivity, handler, itemId);
    }

    private void loadDiscountTopics() {
        ApiRequests.loadCommentForumAltTwo(hostActivity, handler, itemId);
    }

    /**
     * Requests the forum's boards, answered as message 148.
     */
    private void loadTopicReplies() {
        ApiRequests.loadForumBoards(hostActivity, handler, forumId);
    }
}
