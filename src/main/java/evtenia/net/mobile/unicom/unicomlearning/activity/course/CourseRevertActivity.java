/*
 * Shows one comment together with its replies. The comment passed in the Intent fills a list
 * header, replies load page by page into the list, and a bottom bar lets the user type and send a
 * reply. Requests go through ApiRequests with the handler field, and results come back as
 * messages. Code 124 carries a reply page, while 125 and 126 both reset paging and reload. page
 * and hasMore are shared between that handler and the refresh and item-click listeners.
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

import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseRevertAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CourseRevertBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.CommentsReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;

public class CourseRevertActivity extends BaseRecyclerListActivity{

    private CourseRevertAdapter adapter;
    /**
     * Zero-based page index sent with each reply request. It is reset to 0 by refresh and by codes
     * 125 and 126, and it advances only when a response is not the last page.
     */
    private int page = 0;

    /**
     * Both ids are replaced by Intent extras in readIntentExtras and are sent with every reply,
     * like and send request. An absent extra leaves null, not the empty default.
     */
    private String agentTargetId = "";
    private String commentId = "";

    private EditText replyEdit;
    private RelativeLayout commentBtnContainer;
    private TextView sendView;

    private LinearLayout likeLayout;
    /**
     * Set from the most recent reply page. It stays false until the first response arrives, so an
     * early item click only marks the list as having no more.
     */
    private boolean hasMore;
    private View bottomReplyView;
    /**
     * createHeaderView calls this bean's getters directly, so the CourseRevertBean extra is
     * required for the screen to open.
     */
    private CourseRevertBean revertBean;//评论类

    @Override
    protected void initViews() {
        // Order matters here. Extras come first because the header reads revertBean. The list,
        // header and bottom views come next. Listeners come last, since they attach to the
        // adapter, edit box and send button created in initReplyList.
        readIntentExtras();
        applyLayoutStateWithTitle(3,"条回复");
        initReplyList();
        bindClickListeners();
    }

    @Override
    protected void bindClickListeners(){
        // The base class's listeners are attached before the ones below.
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page is reset before the request, so a pull-to-refresh always asks for the first
                // page again.
                page = 0;
                requestReplies();
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping any row loads the next page while hasMore is true; otherwise it only
                // tells the list there is nothing further.
                if(hasMore){
                    requestReplies();
                }else{
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means text made only of spaces is rejected with a toast, just
                // like an empty box, even though the watcher below already shows the send button
                // for it.
                if(CommonUtils.isEmpty(replyEdit.getText().toString().trim())){
                    ToastUtils.showToast("评论内容不能为空");
                    return ;
                }
                // The trimmed text is sent with both ids. The box is not cleared here, and the
                // outcome arrives later as a handler message.
                ApiRequests.addCommentReply(activity,handler,agentTargetId,commentId,replyEdit.getText().toString().trim());
            }
        });

        adapter.setOnLikeClickListener(new CourseRevertAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(View view,int position) {
                // position indexes the adapter's own data list, and only the reply's numeric id is
                // sent, as a string.
                CommentsReplyBean.ContentBean bean = adapter.getDataList().get(position);
                likeComment(agentTargetId,String.valueOf(bean.getId()));
            }


        });

        replyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, including a space, swaps the comment buttons for the send button.
                // Deleting back to empty swaps them back, so exactly one of the two is visible.
                if(s.length() > 0){
                    sendView.setVisibility(View.VISIBLE);
                    commentBtnContainer.setVisibility(View.GONE);
                }else{
                    sendView.setVisibility(View.GONE);
                    commentBtnContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    private void likeComment(String agentTargetId, String id) {
        ApiRequests.likeComment(activity,handler,agentTargetId,id);
    }

    // 初始化回复列表、头部与底部回复栏
    private void initReplyList() {
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color).build();
        adapter = new CourseRevertAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // 8dp is converted to pixels for this density and applied left, right and bottom, leaving
        // no top padding.
        int padding = DensityUtils.dip2px(activity,8);
        mLRecyclerView.setPadding(padding,0,padding,padding);
        // The header is built here, so revertBean must already have been read.
        setupRecyclerViewWithDecoration(adapter,createHeaderView(),null,divider);
        // Creating the bottom bar assigns replyEdit, commentBtnContainer and sendView, which
        // bindClickListeners uses, so this must run before the listeners are attached.
        addBottomView(createBottomReplyView());
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        agentTargetId = intent.getStringExtra("agentTargetId");
        commentId = intent.getStringExtra("commentId");
        revertBean = intent.getParcelableExtra("CourseRevertBean");
        Log.v("","");
    }

    @Override
    protected void initData() {
        requestReplies();
    }

    private void requestReplies(){
        // Page size is fixed at 12 and passed as a string. The handler's refreshComplete and
        // updateLoadMoreState use the same 12, so changing one means changing the others too.
        ApiRequests.getCommentReplies(activity,handler,agentTargetId,commentId,String.valueOf(page),"12");
    }

    /**
     * Created while the activity is constructed, so messages are handled on the main thread's
     * looper. That lets each case touch views directly.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                //刷新回复列表
                case 125:
                    page = 0;
                    requestReplies();
                    break;

                //获取评论回复列表成功
                case 124:
                    // The empty state is cleared before the page is inspected, then set again only
                    // if the first page is empty.
                    setEmptyState(false);
                    // Ends the refresh or load indicator and passes the list this request's page
                    // size.
                    mLRecyclerView.refreshComplete(12);
                    CommentsReplyBean bean = (CommentsReplyBean) msg.obj;
                    // page advances before the empty check. For example, page 0 returning 12 items
                    // and not last makes the next request ask for page 1. An empty first page
                    // clears the list; an empty later page leaves it untouched.
                    hasMore = !bean.isLast();
                    if(!bean.isLast()){
                        page ++;
                    }
                    if(bean.getContent().size() == 0){
                        if(bean.isFirst()){
                            adapter.setDataList(bean.getContent());
                            setEmptyState(true);
                        }
                        return;
                    }
                    // For a first page with, say, 5 items, updateLoadMoreState gets 5 and 12, so
                    // the list can tell that fewer than a full page came back.
                    if(bean.isFirst()){//加载了第一页
                        adapter.setDataList(bean.getContent());
                        updateLoadMoreState(bean.getContent().size(),12);
                    }else{//加载了多页
                        adapter.addAll(bean.getContent());
                        return;
                    }
                    break;
                //刷新回复列表
                case 126:
                    page = 0;
                    requestReplies();
                    break;
            }
        }
    };

    @Override
    @OnClick
    public void onClick(View view){

    }

    private View createHeaderView(){
        // Inflated against the content view only for its layout parameters and not attached,
        // because the list takes it as the header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_appraise_list, (ViewGroup) findViewById(android.R.id.content),false);
        /* 头像姓名 */
        TextView headPortraitTV = headerView.findViewById(R.id.head_portrait_tv);
        headPortraitTV.setText(revertBean.getName());
        /* 评论内容 */
        TextView detailsTV = headerView.findViewById(R.id.details_tv);
        detailsTV.setText(String.valueOf(revertBean.getContent()));
        /* 评论时间 */
        TextView dateTV = headerView.findViewById(R.id.date_tv);
        dateTV.setText(CommonUtils.formatDate(revertBean.getCreateData()));
        /* 赞的个数 */
        TextView count = headerView.findViewById(R.id.praise_count);
        // The leading spaces are part of the displayed text; for example, a like count of 3 shows
        // as "  3".
        count.setText("  " + revertBean.getLikeCount());
        /* 回复数量 */
        TextView replyTV = headerView.findViewById(R.id.reply_tv);
        // The count and the word are joined before valueOf, so a reply count of 5 shows as "
        // 5回复". The next line then sets comment_title_tv to "5条回复".
        replyTV.setText("  " + String.valueOf(revertBean.getReplyCount()+"回复"));
        /* 回复个数 */
        comment_title_tv.setText(revertBean.getReplyCount() +"条回复");
        //点赞布局
        likeLayout = headerView.findViewById(R.id.zan_ll);
        /* 头像 */
        ImageView headPortraitImg = headerView.findViewById(R.id.head_portrait_img);
        ImageLoader.displayImage(activity, CommonUtils.getImageUrl(revertBean.getImg()),headPortraitImg);
        return headerView;
    }

    private View createBottomReplyView(){
        // Inflated without attaching, like the header. The three fields found below are the ones
        // the reply-bar listeners use.
        bottomReplyView = LayoutInflater.from(activity).inflate(R.layout.bottom_reply, (ViewGroup) findViewById(android.R.id.content),false);
        replyEdit = (EditText) bottomReplyView.findViewById(R.id.homework_submit_edit);
        commentBtnContainer = (RelativeLayout) bottomReplyView.findViewById(R.id.comment_btn);
        sendView = (TextView) bottomReplyView.findViewById(R.id.send_tv);
        return bottomReplyView;
    }

}
