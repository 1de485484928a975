/*
 * Shows one comment, taken from the intent's CourseRevertBean, as the list header, with its
 * replies paged below and an input bar at the bottom for replying or liking. initViews reads the
 * extras first, then builds the list, header and bottom bar, then attaches listeners that
 * dereference those views. Each network call gets the shared handler, whose cases keyed by
 * msg.what fill or reload the list, advance pageIndex and update the header like count.
 * replyTargetId and headerLikePending are set by click handlers and read later, when a reply is
 * sent or a like result arrives.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CourseRevertBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.CommentsReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;


/**
 * 作业回复界面
 */


public class WorkRevertActivity extends BaseRecyclerListActivity {
    private View bottomView;
    private TextView replyTextView;
    private LinearLayout likeLayout;
    private WorkRevertAdapter adapter;
    /**
     * Id of the header comment; replies are fetched under it and the bottom-bar like targets it.
     */
    private String commentId = "";
    /**
     * Id a sent reply is aimed at: starts as commentId, becomes a row's id when that row's reply
     * button is tapped, and goes back to commentId from the header's reply button.
     */
    private String replyTargetId = "";
    private RelativeLayout commentButtonLayout;
    private TextView praiseCountView;
    private EditText inputEditText;
    /**
     * Zero-based page passed to getCommentReplies; set to 0 before each full reload and
     * incremented only when a received page is not the last.
     */
    private int pageIndex = 0;
    private String agentTargetId = "";
    private TextView sendTextView;
    /**
     * Read from the extra "replayCount", default 0; used only for the first title text.
     */
    private int replyCount;
    private CourseRevertBean revertBean;
    /**
     * True when the last received page was not the last one; the item-click load-more path checks
     * it.
     */
    private boolean hasMore;
    /**
     * True when the like came from the bottom bar (header comment), false when it came from a
     * reply row; handler case 126 reads it.
     */
    private boolean headerLikePending;


    @Override
    protected void initViews() {
        // Must run first: the header and bottom views built in initReplyList read revertBean,
        // agentTargetId and commentId from these extras.
        readIntentExtras();
        // This title is temporary: createHeaderView, run inside initReplyList, overwrites
        // comment_title_tv with revertBean.getReplyCount().
        applyLayoutStateWithTitle(3, replyCount + "条回复");
        initReplyList();
        // Must come after initReplyList, which creates adapter, sendTextView and inputEditText; the
        // listeners set here dereference them.
        bindClickListeners();
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        // Pull-to-refresh restarts from page 0 so the next response, if it is the first page,
        // replaces the list instead of appending.
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                loadReplies();
            }
        });
        // A tap on any row doubles as load-more: it fetches page pageIndex while hasMore holds,
        // otherwise it only marks the list as having no more.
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
        // Sends the trimmed text to replyTargetId; text that is blank after trimming only shows a
        // toast and makes no request.
        sendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isBlank(inputEditText.getText().toString().trim())) {
                    ToastUtils.showToast("评论内容不能为空");
                } else {
                    ApiRequests.addCommentReply(activity, handler, agentTargetId, replyTargetId, inputEditText.getText().toString().trim());
                }
            }
        });
        // Liking a reply row clears headerLikePending so that case 126 does not add to the
        // header's count.
        adapter.setOnLikeClickListener(new WorkRevertAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(View view, int position) {
                headerLikePending = false;
                praiseComment(agentTargetId, String.valueOf(adapter.getDataList().get(position).getId()));

            }
        });
        // Retargets the reply to the tapped row, toggles the soft keyboard, and clears the input
        // so the hint naming that row's author is visible.
        adapter.setOnReplyOnItemClickListener(new WorkRevertAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(View view, int position) {
                replyTargetId = String.valueOf(adapter.getDataList().get(position).getId());
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                inputEditText.setText("");
                inputEditText.setHint("回复：" + adapter.getDataList().get(position).getCreatedBy().getDisplayName());
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Once any text is typed, send replaces the like button; nothing in this watcher
                // switches them back when the text is emptied.
                if (charSequence.length() > 0) {
                    sendTextView.setVisibility(View.VISIBLE);
                    commentButtonLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Deletion asks for confirmation first; the id is looked up from the row position only
        // when the user confirms.
        adapter.setOnDelClickListener(new WorkRevertAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(View view, final int position) {
                final ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setTitleText("确认要删除选中的评论吗？");
                dialog.show();
                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deleteReply(String.valueOf(adapter.getDataList().get(position).getId()));
                        dialog.dismiss();
                    }
                });
                dialog.setNoOnclickListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }


    /**
     * Shared by the header and row like buttons; callers set headerLikePending before calling,
     * since case 126 reads it.
     */
    private void praiseComment(String agentTargetId, String commentId) {
        ApiRequests.likeComment(activity, handler, agentTargetId, commentId);
    }

    /**
     * Builds the adapter, header and bottom bar; the header and bottom bar both read revertBean,
     * so readIntentExtras must have run.
     */
    private void initReplyList() {
        DividerDecoration itemDecoration = new DividerDecoration.Builder(activity).setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        adapter = new WorkRevertAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // 8dp is converted to pixels for the current screen density and used as left, right and
        // bottom padding.
        int space = DensityUtils.dpToPx(activity, 8.0f);
        mLRecyclerView.setPadding(space, 0, space, space);
        View header = createHeaderView();
        setupRecyclerViewWithDecoration(adapter, header, null, itemDecoration);
        addBottomView(createBottomView());
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            agentTargetId = intent.getStringExtra("agentTargetId");
            commentId = intent.getStringExtra("commentId");
            // The default reply target is the header comment, so a reply sent before any row is
            // chosen goes to it.
            replyTargetId = commentId;
            replyCount = intent.getIntExtra("replayCount", 0);
            revertBean = intent.getParcelableExtra("CourseRevertBean");
        }


    }

    @Override
    protected void initData() {
        loadReplies();
    }

    private void loadReplies() {
        // Requests one page of size 12, matching the 12 passed to refreshComplete and
        // updateLoadMoreState in the handler.
        ApiRequests.getCommentReplies(activity, handler, agentTargetId, commentId, String.valueOf(pageIndex), "12");
    }

    /**
     * Inflated against the content view without attaching, so the layout params apply while the
     * recycler view adds it as header.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.header_appraise_list, (ViewGroup) findViewById(android.R.id.content), false);

        final TextView userName = (TextView) headerView.findViewById(R.id.head_portrait_tv);
        userName.setText(revertBean.getName());
        final TextView content = (TextView) headerView.findViewById(R.id.details_tv);
        content.setText(String.valueOf(revertBean.getContent()));
        final TextView dateView = (TextView) headerView.findViewById(R.id.date_tv);
        dateView.setText(DateUtils.formatMinute(revertBean.getCreateData()));
        final ImageView praiseImageView = (ImageView) headerView.findViewById(R.id.praise_img);
        praiseCountView = (TextView) headerView.findViewById(R.id.praise_count);
        // The two leading spaces separate the count from the icon; case 126 keeps the same prefix.
        praiseCountView.setText("  " + revertBean.getLikeCount());
        replyTextView = (TextView) headerView.findViewById(R.id.reply_tv);
        replyTextView.setText("  " + String.valueOf("回复"));
        likeLayout = (LinearLayout) headerView.findViewById(R.id.zan_ll);

        final ImageView imageView = (ImageView) headerView.findViewById(R.id.head_portrait_img);
        ImageLoader.loadCircleImage(activity, CommonUtils.toFullUrl(revertBean.getImg()), imageView);
        // Tapping the header's reply button aims the next reply back at the header comment,
        // undoing any row selection.
        replyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyTargetId = commentId;
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                inputEditText.setText("");
                inputEditText.setHint("回复：" + revertBean.getName());
            }
        });
        comment_title_tv.setText(revertBean.getReplyCount() + "条回复");

        if (!revertBean.isCanFavor()) {
            praiseImageView.setImageResource(R.mipmap.lcon_like);
        } else {
            praiseImageView.setImageResource(R.mipmap.lcon_dislike);
        }
        return headerView;
    }

    /**
     * Like button starts hidden and send visible; the text watcher only ever shows send, so the
     * like button has no path back to visible here.
     */
    private View createBottomView() {
        bottomView = LayoutInflater.from(activity)
                .inflate(R.layout.bottom_reply, (ViewGroup) findViewById(android.R.id.content), false);
        inputEditText = (EditText) bottomView.findViewById(R.id.homework_submit_edit);
        commentButtonLayout = (RelativeLayout) bottomView.findViewById(R.id.comment_btn);
        sendTextView = (TextView) bottomView.findViewById(R.id.send_tv);
        inputEditText.setHint("回复：" + revertBean.getName());
        commentButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the pending like as the header's so case 126 bumps praiseCountView.
                headerLikePending = true;
                praiseComment(agentTargetId, commentId);
            }
        });
        commentButtonLayout.setVisibility(View.GONE);
        sendTextView.setVisibility(View.VISIBLE);
        return bottomView;
    }

    private void deleteReply(String id) {
        ApiRequests.deleteItems(activity, handler, id);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example for 124: after a refresh pageIndex is 0; a first page that is not last
            // replaces the list, sets hasMore true and moves pageIndex to 1, so the next row tap
            // requests page 1.
            switch (msg.what) {
                case 124:
                    setEmptyState(false);
                    mLRecyclerView.refreshComplete(12);

                    CommentsReplyBean replyBean = (CommentsReplyBean) msg.obj;

                    hasMore= !replyBean.isLast();
                    if(!replyBean.isLast()) {
                        pageIndex++;
                    }

                    // An empty later page leaves the current list as it is; an empty first page clears it.
                    if (replyBean.getContent().size() != 0 || replyBean.isFirst()) {
                        if (replyBean.isFirst()) {
                            adapter.setDataList(replyBean.getContent());
                            updateLoadMoreState(replyBean.getContent().size(), 12);
                        } else {
                            // Later pages append after what is already shown.
                            adapter.addAll(replyBean.getContent());
                        }

                    }
                    break;
                // Error path: shows the message and ends the refresh spinner, leaving pageIndex
                // and the list unchanged.
                case 0:
                    showToast(msg.obj);
                    mLRecyclerView.refreshComplete(12);
                    break;
                case 125:
                    // Reloads from page 0 and empties the input box.
                    pageIndex = 0;
                    loadReplies();
                    inputEditText.setText("");
                    break;
                case 126:
                    pageIndex = 0;
                    if (headerLikePending) {
                        // The new count is the bean's original count plus one, not the shown count
                        // plus one: with a like count of 5, every header like shows "  6".
                        praiseCountView.setText("  " + String.valueOf(Integer.valueOf(revertBean.getLikeCount()) + 1));
                    }
                    loadReplies();
                    break;
                case 929:
                    ToastUtils.showToast("删除失败");
                    break;
                case 187:
                    // Reloads through the base class instead of loadReplies, so pageIndex is not
                    // reset here.
                    refreshData();
                    break;
            }
        }
    };

    /**
     * Empty; clicks on this screen go through the listeners attached in bindClickListeners.
     */
    @Override
    @OnClick
    public void onClick(View view) {
    }
}
