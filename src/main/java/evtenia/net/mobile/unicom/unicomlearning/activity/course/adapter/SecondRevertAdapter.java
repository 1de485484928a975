/*
 * Renders second-level replies in the same item_topic_replies layout as RevertAdapter, but hides
 * the topic header block and the reply-count label. The content line is built as author name, " 回复
 * ", the replied-to user's name, ": " and the plain-text content, with both names coloured. The
 * praise and reply listeners reuse RevertAdapter's interfaces, while delete uses this class's own
 * interface. The delete control is shown when the hosting RevertSecondLevelActiviy has canEdit set
 * or the current user wrote the row, so the context must be that activity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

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
import evtenia.net.mobile.unicom.unicomlearning.activity.course.RevertSecondLevelActiviy;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentTopicSubReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.UiUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class SecondRevertAdapter extends ListBaseAdapter<CommentTopicSubReplyBean.ContentBean> {


    /**
     * Typed with RevertAdapter's interfaces so a host can hand the same listener objects to both
     * adapters.
     */
    private RevertAdapter.OnLikeClickListener likeListener = null;
    private RevertAdapter.OnReplyClickListener replyListener = null;
    private OnDelClickListener delListener = null;
    /**
     * Kept for resource lookups, image loading and the casts in bindItem.
     */
    private Context context;
    public SecondRevertAdapter(Context context) {
        super(context);
        this.context=context ;
    }

    public void setOnLikeClickListener(RevertAdapter.OnLikeClickListener onItemClickListener) {
        this.likeListener = onItemClickListener;
    }
    public void setOnReplyOnItemClickListener(RevertAdapter.OnReplyClickListener onReplyClickListener) {
        this.replyListener = onReplyClickListener;
    }
    public void setOnDelOnItemClickListener(OnDelClickListener onReplyClickListener) {
        this.delListener = onReplyClickListener;
    }
    @Override
    public int getItemLayoutId() {
        return R.layout.item_topic_replies;
    }

    @Override
    public void bindItem(SuperViewHolder holder, final int position) {
        CommentTopicSubReplyBean.ContentBean bean =mDataList.get(position) ;
        ImageView user_icon = holder.getView(R.id.answer_user_img);
        CustomTextView  username=holder.getView(R.id.answer_real_name);
        TextView content=holder.getView(R.id.answer_content) ;
        CustomTextView  time=holder.getView(R.id.answer_past_time);
        CustomTextView  replay_message=holder.getView(R.id.answer_comment_num);
        CustomTextView  zan_tv=holder.getView(R.id.zan_tv);
        CustomTextView  answer_del=holder.getView(R.id.answer_del);
        // Hides the topic header block of the shared layout, which has no use on second-level
        // rows.
        holder.getView(R.id.topic_head_lyt).setVisibility(View.GONE);
        ImageLoader.loadCircleImage(context, CommonUtils.toFullUrl(bean.getCreatedBy().getAvatar()), user_icon);
        username.setText(bean.getCreatedBy().getDisplayName());
        time.setText(CommonUtils.nullToEmpty(bean.getReplyTime()));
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
        // Despite the variable name, this is the reply's own author (getCreatedBy), and
        // currentusername is the user being answered (getRepliedWhich).
        String parentUserName=bean.getCreatedBy().getDisplayName() ;
        String currentusername=bean.getRepliedWhich().getDisplayName() ;
        // For author "A", target "B" and content "ok", the result is "A 回复 B: ok".
        String substring=parentUserName+" 回复 "+currentusername+": "+bean.getNoHtmlContent();
       SpannableStringBuilder  builder=new SpannableStringBuilder (substring);
        // Two separate span objects are needed because setting the same span object a second time
        // moves it instead of adding another.
        ForegroundColorSpan span=new ForegroundColorSpan(context.getResources().getColor(R.color.main_color_red));
        ForegroundColorSpan span2=new ForegroundColorSpan(context.getResources().getColor(R.color.main_color_red));
        // Colours the author name, covering [0, author length); with "A" that is [0, 1).
        builder.setSpan(span2, 0, parentUserName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers the target name plus ": ". With "A" and "B" the span runs from 5, the length of
        // "A 回复 ", to 8, the length of "A 回复 B: ", so "B: " is coloured.
        builder.setSpan(span, (parentUserName+" 回复 ").length(), (parentUserName+" 回复 "+currentusername+": ").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        content.setText(builder);
        // This overrides the VISIBLE set above, so second-level rows never show the reply count or
        // take taps on it.
        replay_message.setVisibility(View.GONE);

        // The context must be an Activity whose application object is an MlsApplication; otherwise
        // this cast throws ClassCastException.
        MlsApplication instance= (MlsApplication) ((Activity)context).getApplication();

        RevertSecondLevelActiviy activity=(RevertSecondLevelActiviy)context;
        // Editors see delete on every row; others see it only when the row's author id matches the
        // current user's id.
        if(activity!=null&&activity.canEdit){
            answer_del.setVisibility(View.VISIBLE);
        }else{
            if(bean.getCreatedBy().getId()==instance.getCurrentUser().getUserId()){
                answer_del.setVisibility(View.VISIBLE);
            }else{
                answer_del.setVisibility(View.GONE);
            }

        }
        // Passes the bound position to delListener; the host decides what deleting means.
        answer_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(delListener != null){
                    delListener.onDelClick(v,position);
                }
            }
        });


    }

    /**
     * Second-level delete callback, taking the tapped view and the bound row position.
     */
    public interface OnDelClickListener{
        void onDelClick(View itemView,int position);
    }
}
