/*
 * Binds each reply row of the reply list: avatar, name, time, a reply button, and a body line of
 * the form "author 回复 parent author: content" with both names colored. The like count and delete
 * views are hidden on every bind. Clicks on like, reply and delete are forwarded with the row's
 * position to listeners the activity sets; each listener starts null and is checked before use, so
 * a click with no listener set does nothing.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
 * @description 作业回复界面的adapter
 */
public class WorkRevertAdapter extends ListBaseAdapter<CommentsReplyBean.ContentBean> {
    /**
     * Used for image loading and color lookup, and cast to Activity for the application object, so
     * it has to be an Activity.
     */
    private Context context;
    private OnLikeClickListener likeListener = null;
    private OnReplyClickListener replyListener = null;
    private OnDelClickListener deleteListener = null;

    public WorkRevertAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnLikeClickListener(OnLikeClickListener listener) {
        this.likeListener = listener;
    }

    /**
     * 回复按钮点击事件对外回调
     *
     * @param listener
     */
    public void setOnReplyOnItemClickListener(OnReplyClickListener listener) {
        this.replyListener = listener;
    }

    public void setOnDelClickListener(OnDelClickListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_work_content;
    }

    /**
     * Runs for each visible row; reads mDataList at position, so it assumes the list and position
     * agree at bind time.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        CommentsReplyBean.ContentBean contentBean = mDataList.get(position);

        ImageView headPortraitImg = (ImageView) holder.getView(R.id.answer_user_img);
        CustomTextView name = (CustomTextView) holder.getView(R.id.answer_real_name);
        CustomTextView answer_content_tv = (CustomTextView) holder.getView(R.id.answer_content);
        CustomTextView date = (CustomTextView) holder.getView(R.id.answer_past_time);
        CustomTextView replyCountTW = (CustomTextView) holder.getView(R.id.answer_comment_num);
        CustomTextView zan_tv = (CustomTextView) holder.getView(R.id.zan_tv);
        zan_tv.setVisibility(View.GONE);

        //图片加载
        ImageLoader.loadCircleImage(context, CommonUtils.toFullUrl(contentBean.getCreatedBy().getAvatar()), headPortraitImg);

        name.setText(contentBean.getCreatedBy().getDisplayName());
        date.setText(DateUtils.formatMinute(contentBean.getCreatedDate()));
        replyCountTW.setVisibility(View.VISIBLE);
        replyCountTW.setText("回复");
        zan_tv.setText(" " + String.valueOf(contentBean.getFavorCount()));
        // The position is captured when the row is bound; the activity indexes getDataList with it
        // on click.
        zan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WorkRevertAdapter.this.likeListener != null)
                    WorkRevertAdapter.this.likeListener.onLikeClick(v, position);
            }
        });
        String createBy = contentBean.getCreatedBy().getDisplayName();
        // Each reply must carry a parent with a creator; the body line names that creator as the
        // one being answered.
        String parentDisplayName = contentBean.getParent().getCreatedBy().getDisplayName();
        String replayContent = createBy + " 回复 " + parentDisplayName + ": " + contentBean.getContent();


        // Example: author "AB", parent author "CD" gives "AB 回复 CD: hi"; the first span covers 0
        // to 2 ("AB"), the second covers 6 to 10 ("CD: "), since "AB 回复 " is 6 characters.
        SpannableStringBuilder builder = new SpannableStringBuilder(replayContent);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.main_color_red));
        // Both spans use the same main_color_red color resource.
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.main_color_red));

        builder.setSpan(whiteSpan, 0, createBy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_INCLUSIVE extends this span over text inserted at its end; the builder is not
        // edited after this, so only the range set here is colored.
        builder.setSpan(redSpan, (createBy + " 回复 ").length(), (createBy + " 回复 " + parentDisplayName + ": ").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        answer_content_tv.setText(builder);


        // The reply button forwards the row position so the activity can retarget replies to this
        // row.
        replyCountTW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (WorkRevertAdapter.this.replyListener != null)
                    WorkRevertAdapter.this.replyListener.onReplyClick(v, position);
            }
        });
        final TextView del = (TextView) holder.getView(R.id.answer_del);
        final MlsApplication app = (MlsApplication) ((Activity) context).getApplication();
        del.setVisibility(View.GONE);
        // Forwards the position to the delete listener, which in the activity opens a confirm
        // dialog before deleting.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (WorkRevertAdapter.this.deleteListener != null)
                    WorkRevertAdapter.this.deleteListener.onDelClick(v, position);
            }
        });
    }

    public interface OnLikeClickListener {
        void onLikeClick(View view, int position);
    }

    public interface OnReplyClickListener {
        void onReplyClick(View view, int position);
    }

    public interface OnDelClickListener {
        void onDelClick(View view, int position);
    }

}
