package evtenia.net.mls.activity.main.homepage.mymessage.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.message.MessageEntity;

/**
 * 消息列表，未读消息标出
 */
public class MyMessageAdapter extends TwoLineAdapter<MessageEntity> {

    public MyMessageAdapter(Context context, List<MessageEntity> messages) {
        super(context);
        items.addAll(messages);
    }

    @Override
    protected String getTitle(MessageEntity item) {
        return (item.isRead() ? "" : "[未读] ") + item.getTitle();
    }

    @Override
    protected String getSubtitle(MessageEntity item) {
        return item.getPublishDate();
    }

    public void setData(List<MessageEntity> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
