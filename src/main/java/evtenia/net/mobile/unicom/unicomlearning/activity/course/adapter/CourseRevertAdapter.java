/*
 * Binds each reply record (CommentsReplyBean.ContentBean) into an item_lecture_content row. Each
 * row shows the author's avatar and display name, the body text, a minute-precision time and the
 * favor count. The reply-count label is filled in but kept hidden. Tapping the favor count passes
 * the row position to the listener the host registered with setOnLikeClickListener.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.CommentsReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class CourseRevertAdapter extends ListBaseAdapter<CommentsReplyBean.ContentBean> {

    /**
     * Stays null until setOnLikeClickListener is called, so taps on the favor count before then do
     * nothing.
     */
    private OnLikeClickListener likeListener = null;

    public void setOnLikeClickListener(OnLikeClickListener onItemClickListener) {
        this.likeListener = onItemClickListener;
    }

    public CourseRevertAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_lecture_content;
    }

    @Override
    public void bindItem(SuperViewHolder holder, final int position) {
        CommentsReplyBean.ContentBean bean = mDataList.get(position);
        ImageView userimg = holder.getView(R.id.answer_user_img);
        CustomTextView user_name = holder.getView(R.id.answer_real_name);
        CustomTextView content = holder.getView(R.id.answer_content);
        CustomTextView time = holder.getView(R.id.answer_past_time);
        CustomTextView revert_message = holder.getView(R.id.answer_comment_num);
        CustomTextView good_sum = holder.getView(R.id.zan_tv);
        // The stored avatar path is turned into a full URL through CommonUtils.toFullUrl, and the
        // default head image is supplied as the placeholder.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(bean.getCreatedBy().getAvatar()), userimg, R.mipmap.defult_head_img);
        user_name.setText(bean.getCreatedBy().getDisplayName());
        content.setText(bean.getContent());
        // Uses DateUtils.formatMinute, whereas LectureContentAdapter binds the same layout with
        // formatDay.
        time.setText(DateUtils.formatMinute(bean.getCreatedDate()));
        // The label is hidden on every bind, so the reply text set on the next line is never
        // visible in this list.
        revert_message.setVisibility(View.GONE);
        revert_message.setText(String.valueOf(bean.getReplyCount()) + "回复");

        // The leading space pads the count; a favor count of 12 is shown as " 12".
        good_sum.setText(" " + String.valueOf(bean.getFavorCount()));

        // The position is captured when the row is bound, and the host uses it to find the item in
        // its own list.
        good_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeListener != null) {
                    likeListener.onLikeClick(v, position);
                }

            }
        });

    }

    /**
     * Receives the tapped favor-count view and the position the row was bound with.
     */
    public interface OnLikeClickListener {
        void onLikeClick(View itemView, int position);
    }


}
