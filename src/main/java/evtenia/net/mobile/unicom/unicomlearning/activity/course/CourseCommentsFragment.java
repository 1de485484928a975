/*
 * Shows a paged list of comments for one course offering, with a header link that opens a dialog
 * to post a comment, and per-row like, delete and open-replies actions. Every request goes through
 * ApiRequests with the shared handler, and each reply comes back as a Message whose what code
 * picks the branch that updates the list. pageIndex and hasMore are shared by the handler,
 * pull-to-refresh and load-more: refresh sets pageIndex back to 0, each page that is not the last
 * advances it by one, and load-more asks for another page only while hasMore is true.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseCommentsAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseRevertAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CourseRevertBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.CourseAppraiseDialog;

/**
 * Description:课程评论列表
 */
public class CourseCommentsFragment extends BaseRecyclerListFragment {
    private View headerView;
    private String offeringId = "";
    private String courseName = "";
    private String itemId = "";

    private CourseCommentsAdapter adapter;
    private int pageIndex = 0;
    private boolean hasMore;
    /**
     * Receives the results of every ApiRequests call made here, on the thread that created the
     * fragment; msg.obj carries the parsed response for the list branch.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 评论列表
                case 115:
                    setNoDataVisible(false);
                    mLRecyclerView.refreshComplete(12);
                    CommentListBean comments = (CommentListBean) msg.obj;


                    // Example: page 0 arrives with isLast false, so hasMore becomes true and
                    // pageIndex becomes 1, and the next load-more asks for page 1; when a last
                    // page arrives, pageIndex stays put and the next load-more sets no-more
                    // instead of requesting.
                    hasMore = !comments.isLast();
                    if (!comments.isLast())
                        pageIndex++;
                    // An empty first page clears the list and shows the no-data view; any other
                    // empty page leaves the rows already in the adapter as they are.
                    if ((comments.getContent().size()) == 0) {
                        if (comments.isFirst()) {
                            adapter.setDataList(comments.getContent());
                            setNoDataVisible(true);
                        }
                    } else {
                        if (comments.isFirst()) {
                            adapter.setDataList(comments.getContent());
                            // A first page sized against 12, the same page size sent in
                            // requestComments, decides whether load-more stays available.
                            updateLoadMore(comments.getContent().size(), 12);
                        } else
                            adapter.addAll(comments.getContent());
                    }
                    break;
                // 发表评论成功
                case 127:
                    inputDialog.dismiss();
                    // Setting pageIndex to 0 first means the next comment request starts again
                    // from the first page, so the new comment is fetched with the rest.
                    pageIndex = 0;
                    refreshData();
                    break;
                case 126:
                    pageIndex = 0;
                    refreshData();
                    break;
                // 删除失败
                case 929:
                    ToastUtils.showToast("删除失败");
                    break;
                case 187:
                    refreshData();
                    break;
            }
        }
    };

    private String keyword = "";
    /**
     * Holds only the most recent post dialog so case 127 can dismiss it once the post succeeds.
     */
    private CourseAppraiseDialog inputDialog;
    private int selectedPosition = -1;

    @Override
    public void init(View view) {
        super.init(view);
        Bundle bundle = getArguments();
        // The arguments bundle must be present with keys OfferingId, Id and name; a fragment
        // created without arguments throws NullPointerException here.
        offeringId = bundle.getString("OfferingId");
        itemId = bundle.getString("Id");
        courseName = bundle.getString("name");
        setToolbarStyle(-2);
        // setupRecyclerView must run before setAdapterListeners, because it creates the adapter that
        // setAdapterListeners attaches the like and delete listeners to.
        setupRecyclerView();
        setAdapterListeners();
    }

    private void setAdapterListeners() {

        adapter.setOnLikeClickListener(new CourseRevertAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(View view, int position) {
                // The comment id is read from the adapter row at the tapped position at click
                // time, and sent together with the offering id.
                likeComment(offeringId, String.valueOf(adapter.getDataList().get(position).getId()));
            }
        });
        adapter.setOnDelClickListener(new CourseCommentsAdapter.OnItemActionListener() {
            @Override
            public void onItemAction(View view, final int position) {
                // A new confirm dialog is built for each tap; the position is captured as final so
                // the confirm callback deletes the row that was tapped.
                final ConfirmDialog dialog = new ConfirmDialog(hostActivity);
                dialog.setTitleText("确认要删除选中的评论吗？");
                dialog.show();
                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The id is read when the user confirms, not when the dialog opened, so it
                        // is the row at that position at confirm time; a failed delete comes back
                        // as message 929.
                        deleteComment(String.valueOf(adapter.getDataList().get(position).getId()));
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

    private void deleteComment(String id) {
        ApiRequests.deleteItems(hostActivity, handler, id);
    }

    private void likeComment(String offeringId, String id) {
        ApiRequests.likeComment(hostActivity, handler, offeringId, id);
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The first comment request is sent from here, after the base class has run its own
        // onLoadData.
        requestComments();
    }

    private void requestComments() {
        // Page size is sent as the string "12" and must stay in step with the 12 passed to
        // refreshComplete and updateLoadMore.
        ApiRequests.getComments(hostActivity, handler, offeringId, String.valueOf(pageIndex), "12", courseName);
    }

    private void setupRecyclerView() {
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        adapter = new CourseCommentsAdapter(getActivity());
        setupRecyclerView(adapter, createHeaderView(), null, divider);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Copies the tapped comment's id, author name, avatar, text, counts, date and like
                // flag into a CourseRevertBean, turning numeric fields into strings, so the reply
                // screen can show the comment without fetching it again.
                CourseRevertBean bean = new CourseRevertBean();
                bean.setId(String.valueOf(adapter.getDataList().get(position).getId()));
                bean.setName(adapter.getDataList().get(position).getCreatedBy().getDisplayName());
                bean.setContent(adapter.getDataList().get(position).getContent());
                bean.setImg(String.valueOf(adapter.getDataList().get(position).getCreatedBy().getAvatar()));
                bean.setLikeCount(String.valueOf(adapter.getDataList().get(position).getFavorCount()));
                bean.setReplyCount(String.valueOf(adapter.getDataList().get(position).getReplyCount()));
                bean.setCreateData(adapter.getDataList().get(position).getCreatedDate());
                bean.setCanFavor(adapter.getDataList().get(position).isCanFavor());

                String targetId = String.valueOf(adapter.getDataList().get(position).getTarget().getId());
                String id = String.valueOf(adapter.getDataList().get(position).getId());
                adapter.getDataList().get(position).getReplyCount();
                IntentLauncher.openCourseRevert(hostActivity, targetId, id, bean);
            }
        });
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging from page 0; the handler then treats the
                // response as a first page and replaces the list.
                pageIndex = 0;
                requestComments();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasMore comes from the last response's isLast flag, so no request is sent once
                // the last page has arrived.
                if (hasMore)
                    requestComments();
                else
                    mLRecyclerView.setNoMore(true);
            }
        });
    }

    private View createHeaderView() {
        // Inflating against the content view with attachToRoot false gives the header layout
        // params without adding it to that view; the base class places it above the list.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_course_comment_list, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        TextView content = (TextView) headerView.findViewById(R.id.post_discussions);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPostDialog();
            }
        });
        return headerView;
    }

    private void showPostDialog() {
        // show runs before setRatingVisible(false), so the rating control is hidden on a dialog
        // that is already showing.
        inputDialog = new CourseAppraiseDialog(hostActivity);
        inputDialog.show();
        inputDialog.setRatingVisible(false);
        inputDialog.setYesOnclickListener(new CourseAppraiseDialog.YesListener() {
            @Override
            public void onSubmit(View view, String text) {
                // The submitted text is posted for this offering; on success the handler's case
                // 127 closes the dialog and reloads from page 0.
                ApiRequests.addComment(hostActivity, handler, offeringId, text);
            }
        });
    }


}
