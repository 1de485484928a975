/*
 * Binds discussion topics into item_course_discuss rows: the creator's avatar and name, the title,
 * the reply count, the posting time, the praise and view counts, a pinned badge, an essence badge
 * and a highlight color for the title. Only like taps are forwarded, with the row position, to the
 * CourseRevertAdapter.OnLikeClickListener the host sets. Every badge visibility and text color is
 * set in both branches, so a recycled row never keeps the previous topic's state.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsTopicsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class CourseDdiscussAdapter extends ListBaseAdapter<CommentsTopicsBean.ContentBean> {
    private Context context;
    private CourseRevertAdapter.OnLikeClickListener likeListener = null;

    public CourseDdiscussAdapter(Context context) {
        super(context);
        this.context = context;
    }


    public void setOnLikeClickListener(CourseRevertAdapter.OnLikeClickListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public void bindData(SuperViewHolder holder, int position) {
        final CommentsTopicsBean.ContentBean data = mDataList.get(position);
        ImageView user_image = holder.getView(R.id.answer_user_img);
        TextView item_title = holder.getView(R.id.answer_real_name);
        TextView item_content = holder.getView(R.id.answer_content);
        TextView item_comment_num = holder.getView(R.id.answer_comment_num);
        TextView item_time = holder.getView(R.id.answer_past_time);
        CustomTextView likeview = (CustomTextView) holder.getView(R.id.zan_tv);
        CustomTextView viewview = (CustomTextView) holder.getView(R.id.view_tv);
        ImageLoader.loadCircleImage(context, CommonUtils.toFullUrl(data.getCreatedByAvatar()), user_image);
        item_title.setText(data.getCreatedByDisplayName());
        // The title and the posting time pass through nullToEmpty, but the creator's name and
        // avatar are used as returned.
        item_content.setText(CommonUtils.nullToEmpty(data.getTitle()));
        item_comment_num.setText(data.getReplyCount() + "回复");

        item_time.setText(CommonUtils.nullToEmpty(data.getPostingTime()));
        // The counts get a leading space, so 5 praises show as " 5".
        likeview.setText(" " + String.valueOf(data.getPraiseCount()));
        viewview.setText(" " + String.valueOf(data.getViewCount()));

        likeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeListener != null) {
                    // With no listener set, the tap is ignored.
                    likeListener.onLikeClick(v, position);
                }
            }
        });
        TextView top_tv = (TextView) holder.getView(R.id.top_tv);
        TextView essence_tv = (TextView) holder.getView(R.id.essence_tv);
        // The pinned badge follows isIsTop and the essence badge follows isIsSuperior.
        if (data.isIsTop()) {
            top_tv.setVisibility(View.VISIBLE);
        } else {
            top_tv.setVisibility(View.GONE);
        }
        if (data.isIsSuperior()) {
            essence_tv.setVisibility(View.VISIBLE);
        } else {
            essence_tv.setVisibility(View.GONE);
        }
        // Highlighted topics show their title in red, and all others in the normal dark text
        // color.
        if (data.isIsLight()) {
            item_content.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            item_content.setTextColor(context.getResources().getColor(R.color.text_3b3b3b));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_discuss;
    }


}
