/*
 * Renders first-level replies to a topic in item_topic_replies rows. Each row shows a circular
 * avatar, display name, reply time, HTML content, a reply count, and a praise count whose icon
 * depends on whether the current user has praised. Taps on the praise count, reply count and
 * delete control each go to their own optional listener with the tapped view and row position. The
 * delete control is shown when the hosting RevertActivity's canEdit is true, or when the reply's
 * author id equals the current user's id from MlsApplication. The context given to the constructor
 * must therefore be a RevertActivity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zzhoujay.richtext.RichText;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.RevertActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentTopicRepliesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.UiUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class RevertAdapter extends ListBaseAdapter<CommentTopicRepliesBean.ContentBean> {

    /**
     * Each of the three listeners stays null until its setter is called; until then the matching
     * taps do nothing.
     */
    private OnLikeClickListener likeListener = null;
    private OnReplyClickListener replyListener = null;
    private OnDelClickListener delListener = null;
    /**
     * Kept so bindItem can cast it to Activity and RevertActivity.
     */
    private Context context;

    public void setOnLikeClickListener(OnLikeClickListener onItemClickListener) {
        this.likeListener = onItemClickListener;
    }
    public void setOnReplyOnItemClickListener(OnReplyClickListener onReplyClickListener) {
        this.replyListener = onReplyClickListener;
    }
    public void setOnDelOnItemClickListener(OnDelClickListener onReplyClickListener) {
        this.delListener = onReplyClickListener;
    }

    public RevertAdapter(Context context) {
        super(context);
        this.context=context ;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_topic_replies;
    }

    @Override
    public void bindItem(SuperViewHolder holder, final int position) {
        CommentTopicRepliesBean.ContentBean bean =mDataList.get(position) ;
        LinearLayout mainLayout =holder.getView(R.id.main_layout) ;
        LinearLayout student_list_lyt =holder.getView(R.id.news_student_list_lyt) ;
        ImageView user_icon = holder.getView(R.id.answer_user_img);
        CustomTextView  username=holder.getView(R.id.answer_real_name);
        TextView  content=holder.getView(R.id.answer_content);
        CustomTextView  time=holder.getView(R.id.answer_past_time);
        CustomTextView  replay_message=holder.getView(R.id.answer_comment_num);
        CustomTextView  zan_tv=holder.getView(R.id.zan_tv);
        CustomTextView  answer_del=holder.getView(R.id.answer_del);

        ImageLoader.loadCircleImage(context, CommonUtils.toFullUrl(bean.getCreatedBy().getAvatar()), user_icon);
        username.setText(bean.getCreatedBy().getDisplayName());
        // The reply time is shown as the text the bean supplies, passed through nullToEmpty, with
        // no date formatting.
        time.setText(CommonUtils.nullToEmpty(bean.getReplyTime()));
        // Set explicitly on every bind because SecondRevertAdapter hides this label in the same
        // layout.
        replay_message.setVisibility(View.VISIBLE);
        replay_message.setText(String.valueOf(bean.getReplyCount())+"回复");
        zan_tv.setText(" "+String.valueOf(bean.getPraiseCount()));
        // A value of 0 means not praised and shows zan_sign; any other value shows zan_active.
        if(bean.getIsPraised()==0){
            UiUtils.setLeftDrawable(context,zan_tv, R.mipmap.zan_sign);
        }else{
            UiUtils.setLeftDrawable(context,zan_tv, R.mipmap.zan_active);
        }

        zan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(likeListener != null){
                    likeListener.onLikeClick(v,position);
                }
            }
        });
        // The context must be an Activity whose application object is an MlsApplication; otherwise
        // this cast throws ClassCastException.
        MlsApplication instance= (MlsApplication) ((Activity)context).getApplication();

        RevertActivity activity=(RevertActivity)context;
        // Editors see delete on every row; other users see it only on rows they wrote. For
        // example, with an author id of 42 and a current user id of 42 the control is shown, and
        // with 43 it is hidden.
        if(activity!=null&&activity.canEdit){
            answer_del.setVisibility(View.VISIBLE);
        }else{
                if(bean.getCreatedBy().getId()==instance.getCurrentUser().getUserId()){
                    answer_del.setVisibility(View.VISIBLE);
                }else{
                    answer_del.setVisibility(View.GONE);
                }

        }
        answer_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(delListener != null){
                    delListener.onDelClick(v,position);
                }
            }
        });
        // Renders the HTML content into the text view with RichText, using AppConfig.baseUrl as
        // the base URL and with clicks turned off through clickable(false).
        RichText.fromHtml(bean.getContent()).baseUrl(AppConfig.baseUrl).clickable(false).into(content);

        // Tapping the reply count hands the position to replyListener so the host can act on that
        // reply.
        replay_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(replyListener != null){
                    replyListener.onReplyClick(v,position);
                }
            }
        });


    }

    public interface OnLikeClickListener{
        void onLikeClick(View itemView,int position);
    }

    /**
     * Receives the tapped reply-count view and the bound row position.
     */
    public interface OnReplyClickListener{
        void onReplyClick(View itemView,int position);
    }
    /**
     * Receives the tapped delete view and the bound row position. The host decides what deleting
     * means.
     */
    public interface OnDelClickListener{
        void onDelClick(View itemView,int position);
    }
}
