/*
 * Fills each row of message_list_item from one MessageBean.ContentBean: title, source label,
 * formatted creation time, and a read-state badge with button text. The delete and read-toggle
 * buttons do not change any data here. They pass the row position to listeners that the owning
 * screen registers, and that screen carries out the action. Tapping the content area opens the
 * message detail screen for the bean's id. Until a listener is registered, clicks on its button
 * are ignored.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;

/**
 * Rows come from mDataList, which is inherited from ListBaseAdapter and indexed directly by the
 * bound position.
 */
public class MessageAdapter extends ListBaseAdapter<MessageBean.ContentBean> {
    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_list_item;
    }

    /**
     * 删除信息
     */
    private OnItemDeleteListener deleteListener = null;

    /**
     * Replaces any earlier delete listener. Passing null makes delete clicks do nothing.
     */
    public void setOnItemDeleteListener(final OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    /**
     * pos is the position captured when the row was last bound, not re-read when the click
     * happens.
     */
    public interface OnItemDeleteListener {
        void onDeleteItem(int pos);
    }

    /**
     * 设为已读
     */
    private OnItemSetReadListener setReadListener = null;

    /**
     * Replaces any earlier listener. Passing null makes read-toggle clicks do nothing.
     */
    public void setOnItemSetReadListener(final OnItemSetReadListener listener) {
        setReadListener = listener;
    }

    /**
     * Called for both directions, marking read and marking unread. The receiver must check the
     * bean's isIsRead state to know which one was asked for.
     */
    public interface OnItemSetReadListener {
        void onSetReadItem(int pos);
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, final int position) {
        // The bean is final so the content click below opens the item that was bound, even if the
        // list changes later.
        final MessageBean.ContentBean bean =  mDataList.get(position);
        ((TextView)holder.getView(R.id.message_title)).setText(CommonUtils.nullToEmpty(bean.getInnerMessageTitle()));//消息标题
        // A null, empty or blank source name falls back to the fixed label, so a recycled row
        // never keeps the previous item's text.
        if(!CommonUtils.isBlank(bean.getInnerMessageSourceName())){//消息来源
            ((TextView)holder.getView(R.id.message_type)).setText(bean.getInnerMessageSourceName());
        }else{
            ((TextView)holder.getView(R.id.message_type)).setText("暂无类型");
        }

        // If parsing or formatting the created date throws, the date text is cleared.
        try {
            ((TextView)holder.getView(R.id.message_create_date)).setText(CommonUtils.formatDateTime(Long.valueOf(bean.getInnerMessageCreatedDate())));//上传时间
        }catch (Exception e){
            ((TextView)holder.getView(R.id.message_create_date)).setText("");

        }
        // Read rows get the black badge and a button offering to mark unread. Unread rows get the
        // red badge and a button offering to mark read. Both branches set both views, because
        // recycled rows would otherwise keep stale state.
        if(bean.isIsRead()){
            ((ImageView)holder.getView(R.id.message_is_read_img)).setImageResource(R.drawable.badge_count_black_bg);
            ((Button)holder.getView(R.id.btnSetRead)).setText("标记未读");
        }else{
            ((ImageView)holder.getView(R.id.message_is_read_img)).setImageResource(R.drawable.badge_count_red_bg);
            ((Button)holder.getView(R.id.btnSetRead)).setText("标记已读");
        }


        // Each bind replaces the click listener on the recycled view, so a click reports this
        // binding's position and never an older row's position.
        holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDeleteItem(position);
                }
            }
        });
        holder.getView(R.id.btnSetRead).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setReadListener != null) {
                    setReadListener.onSetReadItem(position);
                }
            }
        });
        holder.getView(R.id.message_content_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is turned into a string with String.valueOf before it is passed
                // to openMessageDetail.
                IntentLauncher.openMessageDetail(mContext, String.valueOf(bean.getId()));
            }
        });

    }

}
