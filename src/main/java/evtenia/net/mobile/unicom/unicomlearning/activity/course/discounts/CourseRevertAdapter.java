/*
 * Binds reply rows: avatar, username, formatted time, and one text reading "commenter 回复
 * replied-user: content" with both names colored red. Reply, like and delete taps are passed to
 * optional listeners along with the row position. The delete view appears only when the reply's
 * author id equals the current user's id. The base class gets a null context, so the context is
 * taken from a row view at bind time.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.CommentsReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

/**
 * 回复列表Adapter
 */

public class CourseRevertAdapter extends ListBaseAdapter<CommentsReplyBean.ContentBean> {
    /**
     * Set from the avatar view on each bind, so it is null until the first bind. It must be an
     * Activity, because the delete check casts it.
     */
    private Context context;

    private OnLikeClickListener likeListener;

    private OnReplyClickListener replyListener;

    private OnDelClickListener delListener;

    /**
     * The click handlers read this field when tapped, not at bind time, so a listener set after
     * binding still receives clicks.
     */
    public void setOnLikeClickListener(OnLikeClickListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setOnReplyOnItemClickListener(OnReplyClickListener replyListener) {
        this.replyListener = replyListener;
    }

    public void setOnDelClickListener(OnDelClickListener delListener) {
        this.delListener = delListener;
    }

    /**
     * Passes null to ListBaseAdapter, so nothing that needs a context may run before
     * bindViewHolder fills the context field.
     */
    protected CourseRevertAdapter() {
        super(null);
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, final int position) {

        CommentsReplyBean.ContentBean contentBean = mDataList.get(position);

        ImageView userImg = holder.getView(R.id.answer_user_img);
        // Taking the context from a bound view guarantees a usable context here, even though the
        // constructor supplied none.
        context = userImg.getContext();
        CustomTextView userName = holder.getView(R.id.answer_real_name);
        CustomTextView pastTime = holder.getView(R.id.answer_past_time);

        final CustomTextView behaviorNum = holder.getView(R.id.answer_comment_num);

        final CustomTextView zanTv = holder.getView(R.id.zan_tv);
        // The like view is hidden on every bind, but its count text and click handler are still
        // set below.
        zanTv.setVisibility(View.GONE);

        // Requires getCreatedBy to be non-null; the same author object supplies the name and the
        // id checked for deletion.
        ImageLoader.loadCircleImage(context, CommonUtils.toFullUrl(contentBean.getCreatedBy().getAvatar()), userImg);

        userName.setText(contentBean.getCreatedBy().getUsername());

        CustomTextView answerContent = holder.getView(R.id.answer_content);

        pastTime.setText(CommonUtils.formatDate(contentBean.getCreatedDate()));
        behaviorNum.setVisibility(View.VISIBLE);

        behaviorNum.setText("回复");
        zanTv.setText(" " + String.valueOf(contentBean.getFavorCount()));

        zanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeListener != null) {
                    // Reports the position captured when the row was bound.
                    likeListener.onLikeClick(v, position);
                }
            }
        });

        //评论的用户名称
        String commentUserName = contentBean.getCreatedBy().getUsername();
        // Requires every reply to have a parent that has an author, or this line throws.
        String repliedUserName = contentBean.getParent().getCreatedBy().getUsername();
        // Example: commenter "Li", replied user "Wang", content "ok" gives "Li 回复 Wang: ok".
        String repliedContent = commentUserName + " " + "回复" + " " + repliedUserName + ": " + contentBean.getContent();
        SpannableStringBuilder builder = new SpannableStringBuilder(repliedContent);
        // Two span objects are needed even though the color is the same, because setting one span
        // object a second time on a Spannable moves it instead of adding it.
        final ForegroundColorSpan personalColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.main_color_red));
        final ForegroundColorSpan repliedMColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.main_color_red));
        // For "Li" this colors characters 0 to 2, only the commenter's name.
        builder.setSpan(repliedMColorSpan, 0, commentUserName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For the example, "Li 回复 " is 6 characters, so the span covers 6 to 12 ("Wang: "),
        // including the colon and the space after it; INCLUSIVE at the end means text inserted at
        // index 12 would also be colored.
        builder.setSpan(personalColorSpan, ((commentUserName + " " + "回复" + " "))
                .length(), ((commentUserName + " " + "回复" + " ") + repliedUserName + ": ").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        answerContent.setText(builder);

        behaviorNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyListener != null) {
                    replyListener.onReplyClick(v, position);
                }
            }
        });
        //删除
        TextView delTv = holder.getView(R.id.answer_del);

        // Casts the context to Activity and expects getCurrentUser to return a user, so a row must
        // not be bound when no user is set.
        MlsApplication app = (MlsApplication) ((Activity) context).getApplication();
        if (contentBean.getCreatedBy().getId() == app.getCurrentUser().getUserId()) {
            delTv.setVisibility(View.VISIBLE);
        } else {
            delTv.setVisibility(View.GONE);
        }
        // The handler is attached even when the view is hidden; a GONE view receives no taps, so
        // only the author's rows can trigger it.
        delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delListener != null) {
                    delListener.onDelClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_lecture_content;
    }

    public interface OnLikeClickListener {
        void onLikeClick(View v, int position);
    }

    public interface OnReplyClickListener {
        void onReplyClick(View v, int position);
    }

    public interface OnDelClickListener {
        void onDelClick(View v, int position);
    }

}
