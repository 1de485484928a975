/*
 * Shows one comment, taken from the intent extras, as the list header and pages its sub-replies
 * beneath it, with a bottom input bar for replying. initViews reads the extras, sets the title,
 * builds the adapter, header and bottom views, then wires the listeners. initData loads the
 * comment detail, and its result (what 194) requests the first page of replies. Every request
 * posts its result to messageHandler3, which switches on msg.what to update like state, the paging
 * fields pageNum and hasMore, and the adapter, or calls refreshData after a reply, like or delete.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.RevertAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.SecondRevertAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentTopicSubReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CourseRevertBean;
import evtenia.net.mobile.unicom.unicomlearning.model.topic.TopicAddLocalBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.DiscussTextDialog;

public class RevertSecondLevelActiviy extends BaseRecyclerListActivity {

    /**
     * Sent as the target of bottom-bar replies and of the like request from the bottom comment
     * button. The "" default is overwritten in readIntentExtras by getStringExtra, which returns
     * null when the extra is absent.
     */
    private String agentTargetId = "";
    private String commentId = "";
    /**
     * Passed through Integer.parseInt in postReply and likeComment, so it must hold a numeric
     * string whenever those run; commentId is parsed the same way.
     */
    private String forumId;

    //全部回复总数
    private int replayCount;
    //当前回复id
    private int replayId;
    /**
     * Read from the parcelable extra; createHeaderView and createBottomView dereference it, so it
     * must be non-null by the time initReplyList runs.
     */
    private CourseRevertBean courseRevertBean;
    private DiscussTextDialog replyDialog;
    /**
     * One instance is reused, and each dialog submission overwrites its content before postReply
     * sends it.
     */
    private TopicAddLocalBean localTopicBean = new TopicAddLocalBean();
    //回复的id
    private String replyToId = "";
    private LinearLayout zanLayout;
    /**
     * Set true by the header like and false by an item like; case 156 reads it to decide whether
     * the header count and icon change.
     */
    private boolean likeFromHeader;
    private TextView praiseCountView;
    private ImageView praiseImageView;
    private TextView replyTextView;
    private View replyBottomView;
    private EditText replyEditText;
    private RelativeLayout commentButtonLayout;
    private TextView sendTextView;
    /**
     * Zero-based page index sent to loadSubReplies. It is reset to 0 on pull-to-refresh and after
     * a dialog post, and incremented only when the returned page is not the last.
     */
    private int pageNum = 0;
    /**
     * Mirrors !isLast() of the latest page and gates both load-more and item clicks.
     */
    private boolean hasMore;
    private SecondRevertAdapter secondRevertAdapter;
    /**
     * Taken from the comment detail in case 194.
     */
    public boolean canEdit = false;

    @Override
    protected void initViews() {
        // Must run first. The title uses replayCount, and the header and bottom views built in
        // initReplyList read courseRevertBean.
        readIntentExtras();
        // For example, a replayCount of 5 gives the title "5条回复".
        applyLayoutStateWithTitle(3, replayCount + "条回复");
        // Must run before bindClickListeners, because sendTextView, replyEditText,
        // commentButtonLayout and secondRevertAdapter are only assigned while the header and
        // bottom views are built here.
        initReplyList();
        bindClickListeners();
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 0 makes the server return an isFirst page, which case 150
                // uses to replace rather than append the list.
                pageNum = 0;
                loadReplies();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is requested only when the last response was not the final page;
                // otherwise the footer switches to its no-more state.
                if (hasMore) {
                    loadReplies();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        // Tapping any row behaves like load-more: it fetches the next page or marks the list as
        // having no more.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (hasMore) {
                    loadReplies();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        sendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is blank after trimming is rejected with a toast and no request.
                // Otherwise the trimmed text goes to whichever id replyToId holds, and success
                // returns as what 125.
                if (CommonUtils.isBlank(replyEditText.getText().toString().trim())) {
                    ToastUtils.showToast("评论内容不能为空");
                    return;
                }
                ApiRequests.addCommentReply(activity, messageHandler3, agentTargetId, replyToId, replyEditText.getText().toString().trim());
            }
        });
        //下面条目点赞
        secondRevertAdapter.setOnLikeClickListener(new RevertAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(View view, int position) {
                // Clearing the flag keeps case 156 from changing the header's count and icon.
                likeFromHeader = false;
                likeComment(secondRevertAdapter.getDataList().get(position).getId());
            }
        });
        secondRevertAdapter.setOnReplyOnItemClickListener(new RevertAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(View view, int position) {
                // Retargets the bottom bar to this sub-reply and puts its author in the hint. The
                // id stays until the header reply button resets it to commentId.
                replyToId = String.valueOf(secondRevertAdapter.getDataList().get(position).getId());
                ((InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                replyEditText.setText("");
                replyEditText.setHint("回复：" + secondRevertAdapter.getDataList().get(position).getCreatedBy().getUsername());
            }
        });
        replyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is shown only while there is text; with an empty field, the
                // comment button takes its place.
                if (s.length() > 0) {
                    sendTextView.setVisibility(View.VISIBLE);
                    commentButtonLayout.setVisibility(View.GONE);
                } else {
                    sendTextView.setVisibility(View.GONE);
                    commentButtonLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //删除
        secondRevertAdapter.setOnDelOnItemClickListener(new SecondRevertAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(View view, int position) {
                // Sends the forum id, the parent comment id and the tapped sub-reply's id; the
                // response is handled by messageHandler3.
                ApiRequests.deleteReply(activity, messageHandler3, String.valueOf(forumId), commentId, String.valueOf(secondRevertAdapter.getDataList().get(position).getId()));
            }
        });
    }

    /**
     * Mutates each bean in place by storing its HTML-stripped text alongside the original, then
     * returns the same list.
     */
    private List<CommentTopicSubReplyBean.ContentBean> convertContents(List<CommentTopicSubReplyBean.ContentBean> contentBeens) {
        for (CommentTopicSubReplyBean.ContentBean contentsBean : contentBeens) {
            contentsBean.setNoHtmlContent(CommonUtils.stripHtml(contentsBean.getContent()));
        }
        return contentBeens;
    }

    /**
     * Sends a like request for agentTargetId and commentId through ApiRequests.likeComment; only
     * the bottom comment button calls it.
     */
    private void replyComment(String agentTargetId, String commentId) {
        ApiRequests.likeComment(activity, messageHandler3, agentTargetId, commentId);
    }

    private void initReplyList() {
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        secondRevertAdapter = new SecondRevertAdapter(activity);
        mLRecyclerView.setBackgroundColor(this.getResources().getColor(R.color.white));
        // 8dp is converted to pixels and applied left, right and bottom, with no top padding.
        int padding = DensityUtils.dp2px(activity, 8.0F);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        // The header view is created here, so praiseImageView and praiseCountView exist before any
        // handler case touches them.
        setupRecyclerViewWithDecoration(secondRevertAdapter, createHeaderView(), null, divider);
        addBottomView(createBottomView());
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        agentTargetId = intent.getStringExtra("agentTargetId");
        commentId = intent.getStringExtra("commentId");
        forumId = intent.getStringExtra("forumId");
        replayCount = intent.getIntExtra("replayCount", 0);
        replayId = intent.getIntExtra("replayId", 0);
        // The bottom bar targets the main comment by default, until an item's reply button is
        // tapped.
        replyToId = commentId;
        courseRevertBean = intent.getParcelableExtra("CourseRevertBean");
        Log.v("", "");

    }

    @Override
    protected void initData() {
        loadCommentDetail();
    }

    private void loadReplies() {
        // The page size "12" matches the 12 passed to refreshComplete and updateLoadMoreState.
        ApiRequests.loadSubReplies(activity, messageHandler3, String.valueOf(forumId), commentId, String.valueOf(replayId), String.valueOf(pageNum), "12");
    }

    private void loadCommentDetail() {
        ApiRequests.loadTopicDetail(activity, messageHandler3, String.valueOf(forumId), commentId);
    }

    /**
     * Created in a field initializer on the activity's thread with no Looper given, so its
     * messages are handled on that thread, where the views can be updated directly.
     */
    private Handler messageHandler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //网络请求会返回一个msg
                case 0:
                    // Shows the message from the failed or informational request and stops the
                    // refresh indicator.
                    showToast(msg.obj);
                    mLRecyclerView.refreshComplete(12);
                    break;
                // reply sent from the bottom input bar
                case 125:
                    replyEditText.setText("");
                    refreshData();
                    break;
                // like succeeded
                case 156:
                    ToastUtils.showToast("点赞成功");
                    if (likeFromHeader) {
                        // The header count is the like count read at launch plus one, not a value
                        // from the server; a launch count of 4 shows "  5".
                        praiseCountView.setText("  " + String.valueOf(Integer.valueOf(courseRevertBean.getLikeCount()) + 1));
                        praiseImageView.setImageResource(R.mipmap.zan_active);
                        refreshData();
                    } else {
                        refreshData();

                    }
                    refreshData();
                    break;
                case 126:
                    praiseCountView.setText("  " + String.valueOf(Integer.valueOf(courseRevertBean.getLikeCount()) + 1));
                    refreshData();
                    break;
                case 160:
                    refreshData();
                    break;
                // comment detail loaded
                case 194:
                    // This detail response sets canEdit and the header like icon, then requests
                    // the first reply page, so it is the only path from initData to the list.
                    CommentDetailsBean commentDetailsBean = ((CommentDetailsBean) msg.obj);
                    canEdit = commentDetailsBean.isCanEdit();
                    if (commentDetailsBean.isUserPraise()) {
                        praiseImageView.setImageResource(R.mipmap.zan_active);
                    } else {
                        praiseImageView.setImageResource(R.mipmap.zan_sign);
                    }

                    loadReplies();
                    break;
                // a page of sub replies loaded
                case 150:
                    mLRecyclerView.refreshComplete(12);
                    CommentTopicSubReplyBean commentTopicSubReplyBean = (CommentTopicSubReplyBean) msg.obj;
                    List<CommentTopicSubReplyBean.ContentBean> contentsBeans = convertContents(commentTopicSubReplyBean.getContent());
                    // For example, page 0 that is not last sets hasMore and moves pageNum to 1, so
                    // the next load asks for page 1; a last page leaves pageNum unchanged.
                    hasMore = !commentTopicSubReplyBean.isLast();
                    if (!commentTopicSubReplyBean.isLast()) {
                        pageNum++;
                    }
                    // A non-empty page flagged isFirst replaces the list, and any other non-empty
                    // page is appended. An empty first page clears the adapter.
                    if (contentsBeans.size() > 0) {
                        if (commentTopicSubReplyBean.isFirst()) {
                            secondRevertAdapter.setDataList(contentsBeans);
                            // Load-more state is recalculated only for a first page, using its
                            // size against the page size of 12.
                            updateLoadMoreState(contentsBeans.size(), 12);
                        } else {
                            secondRevertAdapter.addAll(contentsBeans);
                        }
                    } else if (commentTopicSubReplyBean.isFirst()) {
                        secondRevertAdapter.clear();
                    }
                    break;
                // reply posted from the dialog
                case 154:
                    // replyDialog is only assigned in showReplyDialog, so this case relies on the
                    // dialog having been shown first.
                    replyDialog.dismiss();
                    ToastUtils.showToast("发表成功");
                    // Resetting the page before refreshing keeps later load-more pages counting
                    // from the start.
                    pageNum = 0;
                    refreshData();
                    break;
            }
        }
    };


    private View createHeaderView() {
        // The content view is passed as the parent only to resolve layout params; attachToRoot is
        // false because the list adds the header itself.
        View view = LayoutInflater.from(this).inflate(R.layout.header_appraise_list, (ViewGroup) findViewById(android.R.id.content), false);
        TextView headPortraitTv = ((TextView) view.findViewById(R.id.head_portrait_tv));
        headPortraitTv.setText(courseRevertBean.getName());
        TextView dateTv = ((TextView) view.findViewById(R.id.date_tv));
        dateTv.setText(CommonUtils.nullToEmpty(courseRevertBean.getPostTime()));
        TextView detailsView = (TextView) view.findViewById(R.id.details_tv);
        RichText.fromHtml(CommonUtils.nullToEmpty(courseRevertBean.getContent())).baseUrl(AppConfig.baseUrl).into(detailsView);
        praiseImageView = ButterKnife.findById(view, R.id.praise_img);
        praiseCountView = (TextView) view.findViewById(R.id.praise_count);
        // The initial count comes from the launch bean, with the same two-space prefix the handler
        // uses when it updates it.
        praiseCountView.setText("  " + String.valueOf(courseRevertBean.getLikeCount()));

        replyTextView = (TextView) view.findViewById(R.id.reply_tv);
        replyTextView.setText("  " + String.valueOf("回复"));
        zanLayout = (LinearLayout) view.findViewById(R.id.zan_ll);
        ImageLoader.loadCircleImage(activity, CommonUtils.toFullUrl(courseRevertBean.getImg()), (ImageView) view.findViewById(R.id.head_portrait_img));
        zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header like targets replayId from the extras and sets the flag, so case 156
                // bumps the header count.
                likeFromHeader = true;
                likeComment(replayId);
            }
        });
        replyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the bottom-bar target to the main comment; the dialog itself posts
                // through postReply, which sends replayId.
                replyToId = commentId;
                showReplyDialog();
            }
        });
        return view;
    }

    @OnClick
    @Override
    public void onClick(View view) {
    }


    private View createBottomView() {
        // The views found here are used by bindClickListeners, so this method must run before it.
        replyBottomView = LayoutInflater.from(activity).inflate(R.layout.bottom_reply, (ViewGroup) findViewById(android.R.id.content), false);
        replyEditText = (EditText) replyBottomView.findViewById(R.id.homework_submit_edit);
        commentButtonLayout = (RelativeLayout) replyBottomView.findViewById(R.id.comment_btn);
        sendTextView = (TextView) replyBottomView.findViewById(R.id.send_tv);
        replyEditText.setHint("回复：" + courseRevertBean.getName());
        commentButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyComment(agentTargetId, commentId);
            }
        });
        return replyBottomView;
    }

    private void showReplyDialog() {
        replyDialog = new DiscussTextDialog(activity);
        replyDialog.setYesOnclickListener(new DiscussTextDialog.YesListener() {
            @Override
            public void onSubmit(View view, String text) {
                // Blank submissions are ignored and leave the dialog open; success arrives as what
                // 154, which dismisses it.
                if (!CommonUtils.isBlank(text)) {
                    localTopicBean.setContent(text);
                    postReply();
                }
            }
        });
        replyDialog.show();
    }

    private void postReply() {
        // Integer.parseInt throws NumberFormatException when forumId or commentId is null or not
        // numeric.
        ApiRequests.sendReplyToTarget(activity, messageHandler3, Integer.parseInt(forumId),
                Integer.parseInt(commentId), replayId, localTopicBean);
    }

    private void likeComment(int targetReplyId) {
        // The forum and comment ids are parsed the same way as in postReply; targetReplyId is
        // either replayId from the header or a list item's id.
        ApiRequests.praiseReply(activity, messageHandler3, Integer.parseInt(forumId), Integer.parseInt(commentId), targetReplyId);
    }
}
