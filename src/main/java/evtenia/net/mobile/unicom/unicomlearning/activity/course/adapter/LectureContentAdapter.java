/*
 * Binds comments (CommentListBean.ContentBean) into the same item_lecture_content row that
 * CourseRevertAdapter uses. Each row shows the avatar, username, content, a day-precision date, a
 * visible reply count and the favor count. Tapping the favor count passes the row position to the
 * listener registered through setOnLikeClickListener.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class LectureContentAdapter extends ListBaseAdapter<CommentListBean.ContentBean> {

    /**
     * Stays null until setOnLikeClickListener is called; taps before then do nothing.
     */
    private OnLikeClickListener likeListener = null;
    /**
     * Holds the constructor's context, which is used for avatar loading.
     */
    private Context context;

    public void setOnLikeClickListener(OnLikeClickListener onItemClickListener) {
        this.likeListener = onItemClickListener;
    }

    public LectureContentAdapter(Context context) {
        super(context);
        this.context=context ;


    }
    @Override
    public int getItemLayoutId() {
        return R.layout.item_lecture_content;
    }

    @Override
    public void bindItem(SuperViewHolder holder, final int position) {
        CommentListBean.ContentBean bean=mDataList.get(position) ;
        ImageView userimg=holder.getView(R.id.answer_user_img) ;
        CustomTextView user_name=holder.getView(R.id.answer_real_name) ;
        CustomTextView content=holder.getView(R.id.answer_content) ;
        CustomTextView time=holder.getView(R.id.answer_past_time) ;
        CustomTextView revert_message=holder.getView(R.id.answer_comment_num) ;
        CustomTextView good_sum=holder.getView(R.id.zan_tv) ;
        // The avatar path is made into a full URL, and the default head image is supplied as the
        // placeholder.
        ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(bean.getCreatedBy().getAvatar()),userimg, R.mipmap.defult_head_img);
        // Shows getUsername(), while the reply adapters show getDisplayName().
        user_name.setText(bean.getCreatedBy().getUsername());
        content.setText(bean.getContent());
        // Day-precision formatting, as opposed to formatMinute in CourseRevertAdapter.
        time.setText(DateUtils.formatDay(bean.getCreatedDate()));
        // The count is followed by the "回复" label with no space between them: 3 replies show as
        // "3回复". This adapter leaves the label's visibility as the layout sets it.
        revert_message.setText(String.valueOf(bean.getReplyCount())+"回复");

        // The leading space pads the count; 7 becomes " 7".
        good_sum.setText(" "+String.valueOf(bean.getFavorCount()));

        // The position is captured at bind time and passed on unchanged.
        good_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(likeListener != null){
                    likeListener.onLikeClick(v,position);
                }

            }
        });

    }

    public interface OnLikeClickListener{
        void onLikeClick(View itemView,int position);
    }
}
