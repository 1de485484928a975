/*
 * Shows one discussion comment as a header with its paged replies below, and lets the user reply,
 * like the comment or a reply, delete a reply, or open a reply's own thread. initViews reads the
 * intent extras and builds the header, list and bottom input bar, and initData then requests the
 * comment detail. Each ApiRequests call is given the handler, and its response is dispatched there
 * by msg.what. The detail response sets the like icon and then requests the first page of replies;
 * further pages follow load-more, with pageIndex advanced only while the server says more pages
 * exist. The handler cases for a posted reply or a like call refreshData.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentTopicRepliesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CourseRevertBean;
import evtenia.net.mobile.unicom.unicomlearning.model.topic.TopicAddLocalBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.DiscussTextDialog;

/*
* 回复列表
* */
public class RevertActivity extends BaseRecyclerListActivity {
    /**
     * Zero-based page number sent by loadReplies; reset to 0 on pull-to-refresh and after a reply
     * is posted, and advanced only in the 149 case when the returned page is not the last.
     */
    private int pageIndex = 0;
    private String agentTargetId = "";
    private String commentId = "";
    private int replyCount;
    /**
     * Parent id used by the bottom-bar send; readIntentExtras sets it to commentId, and the header
     * reply button sets it to commentId again before opening the dialog.
     */
    private String parentId = "";
    /**
     * Comment passed in by the caller; it fills the header and the input hint, and its like count
     * is the base for the count shown after a like.
     */
    private CourseRevertBean revertBean;
    private String forumId;

    /**
     * One object is reused for every reply; only its content is overwritten before each send.
     */
    private TopicAddLocalBean pendingReply = new TopicAddLocalBean();
    /**
     * Created on the thread that builds the activity, so its cases run there and may touch the
     * views; msg.what decides how msg.obj is cast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showToast(msg.obj);
                    // Ends the refresh or load-more indicator so the list does not stay spinning;
                    // 12 matches the page size that loadReplies requests.
                    mLRecyclerView.refreshComplete(12);
                    break;
                case 153:
                    // Dismisses whichever instance inputDialog holds now; showReplyDialog replaces
                    // it on every open.
                    inputDialog.dismiss();
                    ToastUtils.showToast("发表成功");
                    // Page index goes back to 0 before refreshData, so a later load-more starts
                    // counting from the first page again.
                    pageIndex = 0;
                    refreshData();
                    break;
                case 160:
                    refreshData();
                    break;
                // 从服务器端获取回复内容列表
                case 149:
                    mLRecyclerView.refreshComplete(12);
                    CommentTopicRepliesBean topicRepliesBean = (CommentTopicRepliesBean) msg.obj;
                    List<CommentTopicRepliesBean.ContentBean> contentBeans = topicRepliesBean.getContent();
                    // Adds a tag-free copy of each reply's text to the same beans, in place.
                    contentBeans = fillNoHtmlContent(contentBeans);
                    // Example: a page with isLast false sets hasMore true and moves pageIndex from
                    // 0 to 1, so the next load-more asks for page 1; on the last page the index
                    // stays put and load-more only calls setNoMore.
                    hasMore = !topicRepliesBean.isLast();
                    if (!topicRepliesBean.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page clears the whole list; an empty later page keeps it.
                    if (contentBeans.size() > 0) {
                        if (topicRepliesBean.isFirst()) {
                            adapter.setDataList(contentBeans);
                            // Only the first page sets the load-more state, comparing its size
                            // with the page size 12.
                            updateLoadMoreState(contentBeans.size(), 12);
                        } else {
                            adapter.addAll(contentBeans);
                        }
                    } else if (topicRepliesBean.isFirst()) {
                        adapter.clear();
                    }
                    // Shows the wait dialog briefly; the -1000 message posted next closes it after
                    // 300 ms.
                    loadingDialog.show();
                    handler.sendEmptyMessageDelayed(-1000, 300);

                    break;
                case 194://回复详情头数据
                    CommentDetailsBean detailsBean = (CommentDetailsBean) msg.obj;
                    // Public flag taken from the detail response.
                    canEdit = detailsBean.isCanEdit();
                    if (detailsBean.isUserPraise()) {
                        praiseImage.setImageResource(R.mipmap.zan_active);
                    } else {
                        praiseImage.setImageResource(R.mipmap.zan_sign);
                    }
                    // Replies are requested only after the detail arrives, so the first page
                    // always follows the header's like state.
                    loadReplies();
                    break;
                case -1000:
                    loadingDialog.dismiss();
                    break;
                case 155:
                    ToastUtils.showToast("点赞成功");
                    // Shows the caller's like count plus one, so "5" becomes "  6";
                    // Integer.valueOf throws NumberFormatException if the count is not a number.
                    praiseCountView.setText("  " + String.valueOf(Integer.valueOf(revertBean.getLikeCount()) + 1));
                    praiseImage.setImageResource(R.mipmap.zan_active);
                    refreshData();
                    break;
                case 156:
                    ToastUtils.showToast("点赞成功");
                    refreshData();
                    break;
            }
        }
    };
    public boolean canEdit = false;
    private LinearLayout zanLayout;
    private DiscussTextDialog inputDialog;
    private RevertAdapter adapter;
    private EditText replyEditText;
    private RelativeLayout commentButtonLayout;
    private TextView sendTextView;
    private TextView praiseCountView;
    private ImageView praiseImage;
    /**
     * Set from each page response; it is false until the first page arrives, so load-more before
     * then only calls setNoMore.
     */
    private boolean hasMore;
    /**
     * Id of the reply whose like button was tapped last; likeReply reads it.
     */
    private int praiseId;// 回复点赞ID
    private WaitDialog loadingDialog;
    private TextView replyTextView;
    private View bottomReplyView;

    @Override
    protected void initViews() {
        // Order matters: the title needs replyCount, and initReplyList builds the header from
        // revertBean. initReplyList also creates the adapter and bottom views that
        // bindClickListeners attaches listeners to.
        readIntentExtras();
        // With replyCount 7 the title reads "7条回复".
        applyLayoutStateWithTitle(3, replyCount + "条回复");
        // Created here so the 153 case has an instance to dismiss even if showReplyDialog never
        // ran.
        inputDialog = new DiscussTextDialog(activity);
        initReplyList();
        bindClickListeners();
        loadingDialog = new WaitDialog(activity);
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 0 and reloads only the replies; the header
                // detail is not fetched again.
                pageIndex = 0;
                loadReplies();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no further page, the list shows its no-more footer instead of sending a
                // request.
                if (hasMore) {
                    loadReplies();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a row behaves like load-more: it fetches the next page or marks the end.
                if (hasMore) {
                    loadReplies();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        sendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text is rejected with a toast; the trimmed text is what
                // gets sent.
                if (CommonUtils.isBlank(replyEditText.getText().toString().trim())) {
                    ToastUtils.showToast("评论内容不能为空");
                    return;
                }
                pendingReply.setContent(replyEditText.getText().toString().trim());
                // Posts under parentId; parseInt throws NumberFormatException if forumId or
                // parentId is null or not numeric.
                ApiRequests.sendReply(activity, handler, Integer.parseInt(forumId),
                        Integer.parseInt(parentId), pendingReply);
            }
        });
        adapter.setOnLikeClickListener(new RevertAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(View view, int position) {
                // position indexes the adapter's data list directly.
                praiseId = adapter.getDataList().get(position).getId();
                likeReply();
            }
        });

        adapter.setOnReplyOnItemClickListener(new RevertAdapter.OnReplyClickListener() {

            @Override
            public void onReplyClick(View view, int position) {
                // Copies the tapped reply into a CourseRevertBean so the second-level screen can
                // show it as its header, as this screen does with its own bean; isPraised is an
                // int, and any nonzero value counts as liked.
                CourseRevertBean courseRevertBean = new CourseRevertBean();
                courseRevertBean.setId(String.valueOf(adapter.getDataList().get(position).getId()));
                courseRevertBean.setName(adapter.getDataList().get(position).getCreatedBy().getDisplayName());
                courseRevertBean.setContent(adapter.getDataList().get(position).getContent());
                courseRevertBean.setImg(String.valueOf(adapter.getDataList().get(position).getCreatedBy().getAvatar()));
                courseRevertBean.setLikeCount(String.valueOf(adapter.getDataList().get(position).getPraiseCount()));
                courseRevertBean.setReplyCount(String.valueOf(adapter.getDataList().get(position).getReplyCount()));
                courseRevertBean.setCreateData(adapter.getDataList().get(position).getCreatedDate());
                courseRevertBean.setPostTime(adapter.getDataList().get(position).getReplyTime());
                courseRevertBean.setUserPraised((adapter.getDataList().get(position).getIsPraised()) != 0);
                int replyId = adapter.getDataList().get(position).getId();
                int secondReplyCount = adapter.getDataList().get(position).getReplyCount();
                IntentLauncher.openRevertSecondLevel(activity, forumId, commentId, replyId, secondReplyCount, courseRevertBean, agentTargetId);
            }
        });

        adapter.setOnDelOnItemClickListener(new RevertAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(View view, int position) {
                // Sends the reply id with forumId and commentId; the list itself is not changed
                // here.
                ApiRequests.deleteReply(activity, handler, String.valueOf(forumId),
                        commentId, String.valueOf(adapter.getDataList().get(position).getId()));

            }
        });

        replyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-empty text swaps the comment button for the send button, and clearing the
                // text swaps them back.
                if (charSequence.length() > 0) {
                    sendTextView.setVisibility(View.VISIBLE);
                    commentButtonLayout.setVisibility(View.GONE);
                } else {
                    sendTextView.setVisibility(View.GONE);
                    commentButtonLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    /**
     * Sets noHtmlContent on each bean in place and returns the same list; an empty list passes
     * through unchanged.
     */
    private List<CommentTopicRepliesBean.ContentBean> fillNoHtmlContent(List<CommentTopicRepliesBean.ContentBean> contentBeans) {
        for (CommentTopicRepliesBean.ContentBean contentBean : contentBeans) {
            contentBean.setNoHtmlContent(CommonUtils.stripHtml(contentBean.getContent()));
        }
        return contentBeans;
    }


    /**
     * Sends a praise for the comment itself, the same request likeTopic makes, using the forumId
     * and commentId fields.
     */
    private void submitComment(String agentTargetId, String commentId) {
        ApiRequests.praiseTopic(activity, handler, Integer.parseInt(forumId), Integer.parseInt(commentId));
    }

    /**
     * Must run after readIntentExtras, since the header and bottom views read revertBean; it also
     * assigns adapter and the bottom-bar views that bindClickListeners uses.
     */
    private void initReplyList() {
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        adapter = new RevertAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int margin = DensityUtils.dp2px(activity, 8.0F);
        // Pads the sides and bottom by 8dp but leaves the top at 0.
        mLRecyclerView.setPadding(margin, 0, margin, margin);
        setupRecyclerViewWithDecoration(adapter, createHeaderView(), null, divider);
        bottomReplyView = createBottomView();
        addBottomView(bottomReplyView);
    }


    private void readIntentExtras() {
        Intent i = getIntent();
        agentTargetId = i.getStringExtra("agentTargetId");
        commentId = i.getStringExtra("commentId");
        forumId = i.getStringExtra("forumId");
        replyCount = i.getIntExtra("replayCount", 0);
        // Replies from the bottom bar go under this comment until the parent is changed.
        parentId = commentId;
        // Required: the header and bottom views dereference it, so a missing extra leaves it null
        // and initViews fails.
        revertBean = (CourseRevertBean) i.getParcelableExtra("CourseRevertBean");
        Log.v("", "");
    }


    @Override
    protected void initData() {
        // Starts the chain: the detail response in the 194 case then requests the first page of
        // replies.
        loadRevertDetail();
    }


    /**
     * Requests page pageIndex with page size "12"; the page number itself advances only in the
     * handler.
     */
    private void loadReplies() {
        ApiRequests.loadTopicReplies(activity, handler, String.valueOf(forumId),
                commentId, String.valueOf(pageIndex), "12");
    }

    private void loadRevertDetail() {
        ApiRequests.loadTopicDetail(activity, handler, String.valueOf(forumId), commentId);
    }

    @Override
    @OnClick
    public void onClick(View view) {
    }


    /*回复内容*/
    private View createHeaderView() {
        // Passing the content view as parent lets the layout params of the inflated root apply,
        // while attachToRoot false leaves adding it to the list header.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.header_revert_appraise_list, (ViewGroup) findViewById(android.R.id.content), false);
        TextView photoTextView = (TextView) view.findViewById(R.id.head_portrait_tv);//用户名
        photoTextView.setText(revertBean.getName());
        TextView context = (TextView) view.findViewById(R.id.content_tv);//内容
        TextView title = (TextView) view.findViewById(R.id.details_tv);//标题
        // praiseImage and praiseCountView are kept as fields because the 194 and 155 cases update
        // them later.
        praiseImage = (ImageView) ButterKnife.findById(view, R.id.praise_img);//赞图片

        // Relative URLs in the title HTML resolve against AppConfig.baseUrl, as they do for the
        // content below.
        RichText
                .fromHtml(CommonUtils.nullToEmpty(revertBean.getTitle()))
                .baseUrl(AppConfig.baseUrl)
                .into(title);//标题


        RichText
                .fromHtml(CommonUtils.nullToEmpty(revertBean.getContent()))
                .baseUrl(AppConfig.baseUrl)
                .into(context);//内容

        TextView date = (TextView) view.findViewById(R.id.date_tv);//日期
        date.setText(CommonUtils.nullToEmpty(revertBean.getPostTime()));
        praiseCountView = (TextView) view.findViewById(R.id.praise_count);//回复赞个数
        praiseCountView.setText("  " + revertBean.getLikeCount());
        replyTextView = (TextView) view.findViewById(R.id.reply_tv);//回复
        replyTextView.setText("  " + String.valueOf("回复"));
        zanLayout = (LinearLayout) view.findViewById(R.id.zan_ll);//点赞
        ImageLoader.loadAvatar(activity, CommonUtils.toFullUrl(revertBean.getImg())
                , (ImageView) view.findViewById(R.id.head_portrait_img));//用户头像

        replyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the parent to the top comment before the dialog opens.
                parentId = commentId;
                showReplyDialog();
            }
        });

        zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                likeTopic();
            }
        });
        return view;
    }


    private View createBottomView() {
        // Also assigns the three bottom-bar fields that bindClickListeners and the TextWatcher
        // use.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.bottom_reply, (ViewGroup) findViewById(android.R.id.content), false);
        replyEditText = (EditText) view.findViewById(R.id.homework_submit_edit);
        commentButtonLayout = (RelativeLayout) view.findViewById(R.id.comment_btn);
        sendTextView = (TextView) view.findViewById(R.id.send_tv);
        replyEditText.setHint("回复：" + revertBean.getName());
        commentButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitComment(agentTargetId, commentId);
            }
        });
        return view;

    }


    /**
     * 回复
     */
    private void showReplyDialog() {
        // A new dialog on every open replaces inputDialog, so the 153 case dismisses this newest
        // one.
        inputDialog = new DiscussTextDialog(activity);
        inputDialog.setYesOnclickListener(new DiscussTextDialog.YesListener() {
            @Override
            public void onSubmit(View v, String content) {
                // Blank input is dropped without a message, unlike the bottom-bar send.
                if (!CommonUtils.isBlank(content)) {
                    pendingReply.setContent(content);
                    submitReply();
                }
            }
        });
        inputDialog.show();
    }


    /**
     * Posts under commentId directly, not under parentId.
     */
    private void submitReply() {
        ApiRequests.sendReply(activity, handler, Integer.parseInt(forumId), Integer
                .parseInt(commentId), pendingReply);
    }

    /* 点赞*/
    private void likeTopic() {
        ApiRequests.praiseTopic(activity, handler, Integer.parseInt(forumId),
                Integer.parseInt(commentId));
    }

    /* 回复评论点赞*/
    private void likeReply() {
        // Uses praiseId, which the like click stores just before calling this.
        ApiRequests.praiseReply(activity, handler, Integer.parseInt(forumId),
                Integer.parseInt(commentId), praiseId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
