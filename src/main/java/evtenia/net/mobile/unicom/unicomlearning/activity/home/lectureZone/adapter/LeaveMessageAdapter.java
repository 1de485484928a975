/*
 * Binds leave-message entries into rows that each hold a nested list of replies. For every bound
 * row, a new LeaveMessageReplyAdapter wrapped in an LRecyclerViewAdapter is attached to the row's
 * NestedRecyclerView. That reply adapter gets the message id as its parent id, plus the Handler
 * and fragment this adapter was built with, so reply deletes and reply targets go back to them.
 * The row shows the teacher name and site logo, the message text and its creation day. Taps on the
 * message text go to the OnMessageClickListener, if one is set.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment.LeaveMessageFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerLeaveListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class LeaveMessageAdapter extends ListBaseAdapter<LecturerLeaveListBean.ContentBean> {


    /**
     * Handed to the nested reply adapters and the image loader; the reply adapter casts it to
     * Activity, so it must be one.
     */
    private Context context;
    /**
     * Not used here except to be handed to every nested reply adapter, which passes it to its
     * delete request.
     */
    private Handler handler;

    public boolean checkable = false;
    public boolean swipeEnabled = true;
    private OnMessageClickListener delListener = null;
    /**
     * May be null; the reply adapter then skips the reply-to step when another user's reply is
     * tapped.
     */
    private LeaveMessageFragment fragment;

    public LeaveMessageAdapter(Context context, Handler handler, LeaveMessageFragment fragment) {
        super(context);
        this.context = context;
        this.handler = handler;
        this.fragment=fragment;
    }

    public void setOnDelListener(OnMessageClickListener delListener) {
        this.delListener = delListener;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindItem(SuperViewHolder holder, final int position) {
        final LecturerLeaveListBean.ContentBean item = dataList.get(position);
        holder.getView(R.id.layout_list);
        LinearLayout layout_list = (LinearLayout) holder.getView(R.id.layout_list);
        CustomTextView answer_content = (CustomTextView) holder.getView(R.id.answer_content);
        CustomTextView content_tv = (CustomTextView) holder.getView(R.id.content_tv);
        CustomTextView create_date = (CustomTextView) holder.getView(R.id.create_date);
        ImageView answer_user_img = (ImageView) holder.getView(R.id.answer_user_img);
        NestedRecyclerView recyclerView = (NestedRecyclerView) holder.getView(R.id.recyclerView);
        // A new reply adapter on each bind ties the nested list to this row's message id, even
        // when the view is recycled for another message.
        LeaveMessageReplyAdapter replyAdapter = new LeaveMessageReplyAdapter(context, handler, String.valueOf(item.getId()),fragment);
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(replyAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(recyclerViewAdapter);
        // The nested list neither pulls to refresh nor loads more, because all replies arrive
        // inside the message item itself.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setFocusable(false);

        if (item.getTeacher() != null) {
            answer_content.setText(item.getTeacher().getName());
        }
        content_tv.setText(item.getMessage());
        create_date.setText(DateUtils.formatDay(item.getCreatedDate()));
        // The logo loads only when both the teacher and the site exist; the stored logo value
        // passes through CommonUtils.toFullUrl, and defult_head_img is the placeholder.
        if (item.getTeacher() != null && item.getTeacher().getSite() != null) {
            ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(item.getTeacher().getSite().getLogo()), answer_user_img, R.mipmap.defult_head_img);
        }
        // A null or empty reply list leaves the nested list empty through clear().
        if (item.getReply() != null && item.getReply().size() != 0) {
            replyAdapter.setDataList(item.getReply());
        } else {
            replyAdapter.clear();
        }
        // Reports the tapped view and the position this row was bound at.
        content_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delListener != null) {
                    delListener.onMessageClick(v, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_leavemessage;
    }

    public interface OnMessageClickListener {
        void onMessageClick(View v, int postion);
    }
}
