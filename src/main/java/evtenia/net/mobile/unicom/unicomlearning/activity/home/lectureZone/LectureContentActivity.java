/*
 * Shows one teacher article with its comment thread and lets the user post and like comments.
 * initViews reads the id extra, builds the header (title, content, time) and the bottom comment
 * bar, then binds listeners, and initData requests the article detail. Every network reply arrives
 * on the Handler. The detail message fills the header, stores the comment agent id and starts the
 * first comment load, so listing, posting and liking comments all depend on that detail having
 * arrived first. pageIndex and hasMore are shared between the handler and the refresh and
 * load-more listeners to page through comments twelve at a time.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.LectureContentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CourseRevertBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherArticleDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

/**
 * 讲师文章详情页
 */

public class LectureContentActivity extends BaseRecyclerListActivity {

    private TextView titleTv,contentTv,timeTv,sendTv;
    private CustomTextView commentCountTv;
    private EditText commentEdit;
    /**
     * Id sent to getArticleDetail. LectureZoneActivity fills this extra with the clicked article's
     * id.
     */
    private String teacherId = "" ;
    private View bottomView,headerView ;
    private LectureContentAdapter adapter;
    /**
     * Zero-based comment page to request next. It is reset to 0 by pull refresh, the detail reply
     * and messages 123, 126 and 127, and the handler advances it only when a reply is not the last
     * page.
     */
    private int pageIndex = 0 ;
    /**
     * Starts false, so a load-more before the first comment page arrives only shows the no-more
     * footer.
     */
    private boolean hasMore ;
    private RelativeLayout commentBtn;
    /**
     * Id of the article's comment agent, taken from the detail reply and null until then. Comment
     * listing, posting, liking and opening a reply page all send it.
     */
    private String commentAgentId  ;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, so
     * these view updates run on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 110:
                    TeacherArticleDetailBean bean = (TeacherArticleDetailBean) msg.obj;
                    titleTv.setText(bean.getName());
                    contentTv.setText(bean.getContent());
                    timeTv.setText(DateUtils.formatMinute(bean.getCreatedDate()));
                    // This must be set before loadComments below, which sends it as the agent id.
                    commentAgentId = bean.getCommentAgent().getId() ;
                    pageIndex = 0;
                    int commentCount = bean.getCommentAgent().getCommentCount() ;
                    // A zero count hides the badge instead of showing 0.
                    if (commentCount!=0) {
                        commentCountTv.setVisibility(View.VISIBLE);
                        commentCountTv.setText(String.valueOf(commentCount));
                    }else{
                        commentCountTv.setVisibility(View.GONE);
                    }
                    loadComments();
                    break;
                case 115: //评论列表
                    // Ends the refresh indicator with the same page size of 12 that loadComments
                    // requests.
                    mLRecyclerView.refreshComplete(12);
                    CommentListBean listBean = (CommentListBean) msg.obj;
                    hasMore = !listBean.isLast() ;
                    // Example: a reply for page 0 with isLast false gives hasMore true and
                    // pageIndex 1, so the next load-more asks for page 1. On the last page
                    // pageIndex stays put and the next load-more only sets the no-more footer.
                    if (!listBean.isLast())pageIndex++ ;
                    // An empty first page clears everything shown.
                    if (listBean.getContent().size()==0 && listBean.isFirst()){
                        adapter.clear();
                    }else{
                        // A first page replaces the list and passes its size with the page size 12
                        // to the base class's load-more state. Later pages are appended.
                        if (listBean.isFirst()){
                            adapter.setDataList(listBean.getContent());
                            updateLoadMoreState(listBean.getContent().size(),12);
                        }else{
                            adapter.addAll(listBean.getContent());
                        }
                    }
                    break;
                // Each of these three messages hides the empty state and refetches the comment
                // list from page 0 rather than patching the adapter in place.
                case 123:
                    setEmptyState(false);
                    pageIndex = 0;
                    loadComments();
                    break;
                case 126:
                    setEmptyState(false);
                    pageIndex = 0;
                    loadComments();
                    break;
                case 127:
                    setEmptyState(false);
                    pageIndex = 0;
                    loadComments();
                    break;
            }
        }
    };

    /**
     * Builds a 1dp divider in the main background colour, creates the comment adapter and installs
     * it with the article header, then turns on pull-to-refresh.
     */
    private void initRecyclerView() {
        DividerDecoration decoration = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        applyLayoutStateWithTitle(2,"");
        adapter = new LectureContentAdapter(activity);
        setupRecyclerViewWithDecoration(adapter,createHeaderView(), null, decoration);
        enablePullRefresh(true);
    }

    private View createHeaderView() {
        // Inflating against the content root with attachToRoot false gives the header correct
        // layout params without adding it to the window, so the list can own it.
        headerView = LayoutInflater.from(activity).inflate(R.layout.header_lecture_content, (ViewGroup) findViewById(android.R.id.content), false);
        titleTv = (TextView) headerView.findViewById(R.id.title);
        contentTv = (TextView) headerView.findViewById(R.id.content_tv);
        timeTv = (TextView) headerView.findViewById(R.id.time);
        return headerView ;
    }

    private View createBottomView() {
        // The bottom bar fields are first assigned here, and bindClickListeners uses them, so this
        // must run before binding.
        bottomView = LayoutInflater.from(activity).inflate(R.layout.lecture_content_bottom_lyt, (ViewGroup) findViewById(android.R.id.content), false);
        commentEdit = (EditText) bottomView.findViewById(R.id.homework_submit_edit);
        commentCountTv = (CustomTextView) bottomView.findViewById(R.id.comment_count); //评论条数
        commentBtn = (RelativeLayout) bottomView.findViewById(R.id.comment_btn);
        sendTv = (TextView) bottomView.findViewById(R.id.send_tv);
        return bottomView ;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent!=null){
            // If the intent has no such extra, getStringExtra returns null and replaces the empty
            // default.
            teacherId = intent.getStringExtra("teacherId");
        }
        applyLayoutStateWithTitle(2,"");
        // initRecyclerView creates adapter and addBottomView installs the bar views. Both must
        // exist before bindClickListeners attaches listeners to them.
        initRecyclerView();
        addBottomView(createBottomView());
        bindClickListeners();
    }

    @Override
    protected void initData() {
        // Only the detail is requested here. Comments wait for message 110 because they need the
        // comment agent id it carries.
        ApiRequests.getArticleDetail(activity, handler, teacherId);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindClickListeners() {
        super.bindClickListeners();
        // Copies the tapped comment's id, author name, content, avatar, like and reply counts and
        // date into a CourseRevertBean as strings, then opens the reply page with the agent id and
        // comment id.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转到评论详情页面
                CourseRevertBean Bean = new CourseRevertBean();
                Bean.setId(String.valueOf(adapter.getDataList().get(position).getId()));
                Bean.setName(adapter.getDataList().get(position).getCreatedBy().getUsername());
                Bean.setContent(adapter.getDataList().get(position).getContent());
                Bean.setImg(String.valueOf(adapter.getDataList().get(position).getCreatedBy().getAvatar()));
                Bean.setLikeCount(String.valueOf(adapter.getDataList().get(position).getFavorCount()));
                Bean.setReplyCount(String.valueOf(adapter.getDataList().get(position).getReplyCount()));
                Bean.setCreateData(adapter.getDataList().get(position).getCreatedDate()) ;
                IntentLauncher.openCourseRevert(activity,commentAgentId, String.valueOf(adapter.getDataList().get(position).getId()), Bean);
            }
        });

        // Pull refresh restarts the comments from page 0 and does not reload the article detail.
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                setEmptyState(false);
                pageIndex = 0 ;
                loadComments();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore){
                    loadComments();
                }else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is empty after trimming is rejected with a toast. Otherwise the
                // trimmed text is posted to the current comment agent.
                if (CommonUtils.isBlank(commentEdit.getText().toString().trim())){
                    ToastUtils.showToast("评论内容不能为空");
                    return;
                }
                ApiRequests.addComment(activity,handler,commentAgentId,commentEdit.getText().toString().trim());
            }
        });

        adapter.setOnLikeClickListener(new LectureContentAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(View v, int Position) {
                //点赞
                likeComment(commentAgentId,String.valueOf(adapter.getDataList().get(Position).getId())) ;
            }
        });
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, including spaces, swaps the comment button for the send
                // button, and clearing the field swaps them back.
                if (s.length()>0){
                    sendTv.setVisibility(View.VISIBLE) ;
                    commentBtn.setVisibility(View.GONE);
                }else{
                    sendTv.setVisibility(View.GONE) ;
                    commentBtn.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //点赞
    private void likeComment(String commentAgentId, String id) {
        ApiRequests.likeComment(activity, handler,commentAgentId,id);
    }

    //获取评论列表
    private void loadComments(){
        // Page index and page size go as strings, and the size 12 matches the refreshComplete and
        // load-more checks in the handler.
        ApiRequests.getComments(activity, handler, commentAgentId, String.valueOf(pageIndex), "12");
    }
}
