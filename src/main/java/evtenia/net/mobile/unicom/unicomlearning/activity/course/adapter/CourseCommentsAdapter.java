/*
 * Binds comment entries into item_course_homework rows showing the author's avatar and name, the
 * text, the reply count, the creation time and the favor count. Like and delete taps go to
 * listeners the host sets, along with the row position bound at that time; a tap with no listener
 * set does nothing. The delete button is shown only on comments whose creator username equals the
 * current user's, read from MlsApplication. So the context passed to the constructor must be an
 * Activity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class CourseCommentsAdapter extends ListBaseAdapter<CommentListBean.ContentBean> {
    private Context context;
    /**
     * The like callback type is CourseRevertAdapter's, so a host can use one listener for both
     * lists; it stays null until setOnLikeClickListener is called.
     */
    private CourseRevertAdapter.OnLikeClickListener likeListener = null;
    private OnItemActionListener delListener = null;


    public CourseCommentsAdapter(Context context) {
        super(context);
        this.context = context;
    }


    public void setOnLikeClickListener(CourseRevertAdapter.OnLikeClickListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setOnDelClickListener(OnItemActionListener delListener) {
        this.delListener = delListener;
    }


    @Override
    public void bindData(SuperViewHolder holder, int position) {
        // The row position indexes mDataList from ListBaseAdapter, and getCreatedBy() is
        // dereferenced below with no check, so an entry without a creator throws
        // NullPointerException.
        final CommentListBean.ContentBean data = mDataList.get(position);
        ImageView user_image = holder.getView(R.id.answer_user_img);
        TextView item_title = holder.getView(R.id.answer_real_name);
        TextView item_content = holder.getView(R.id.answer_content);
        TextView item_comment_num = holder.getView(R.id.answer_comment_num);
        TextView item_time = holder.getView(R.id.answer_past_time);
        CustomTextView likeview = (CustomTextView) holder.getView(R.id.zan_tv);
        // The avatar path goes through CommonUtils.toFullUrl before the circular image load.
        ImageLoader.loadCircleImage(context, CommonUtils.toFullUrl(data.getCreatedBy().getAvatar()), user_image);
        item_title.setText(data.getCreatedBy().getDisplayName());
        item_content.setText(data.getContent());
        // The reply count is joined to a fixed suffix, so a count of 3 shows as "3回复".
        item_comment_num.setText(data.getReplyCount() + "回复");

        item_time.setText(DateUtils.formatMinute(data.getCreatedDate()));
        // The favor count gets a leading space, so 12 shows as " 12" next to the icon placed on
        // its left below.
        likeview.setText(" " + String.valueOf(data.getFavorCount()));
        likeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeListener != null) {
                    // The position passed is the one this row was bound with.
                    likeListener.onLikeClick(v, position);
                }
            }
        });

        // When the comment cannot be favored, lcon_like is shown; otherwise lcon_dislike is shown.
        // setBounds is required because setCompoundDrawables draws with the drawable's own bounds,
        // and without them the icon would not appear.
        if (!data.isCanFavor()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.lcon_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            likeview.setCompoundDrawables(drawable, null, null, null);

        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.lcon_dislike);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            likeview.setCompoundDrawables(drawable, null, null, null);
        }
        TextView delView = holder.getView(R.id.answer_del);
        // The cast throws ClassCastException if the adapter was built with a context that is not
        // an Activity.
        MlsApplication app=(MlsApplication)((Activity)context).getApplication();
        // Set on every bind, so a recycled row never keeps another row's delete button: shown on
        // the logged-in user's own comments only.
        delView.setVisibility(data.getCreatedBy().getUsername().equals(app.getCurrentUser().getUsername()) ? View.VISIBLE : View.GONE);
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (delListener != null) {
                    // Deletion itself is left to the host; this only reports which row was tapped.
                    delListener.onItemAction(view, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_homework;
    }
    /**
     * Callback for a tap on a row's delete button, receiving the tapped view and the row position.
     */
    public interface OnItemActionListener {
        void onItemAction(View view, int position);
    }

}
