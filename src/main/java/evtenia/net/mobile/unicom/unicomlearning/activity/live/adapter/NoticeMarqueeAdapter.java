/*
 * Supplies the marquee with one view per notice. Each view is a freshly inflated
 * item_live_chat_notice layout whose title shows the notice text.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveChatNoticeBean;

public class NoticeMarqueeAdapter extends MarqueeFactory<RelativeLayout, LiveChatNoticeBean.NoticesBean> {

    private LayoutInflater inflater;
    public NoticeMarqueeAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(LiveChatNoticeBean.NoticesBean item) {

        // Inflated without a parent, so the returned view is detached and the marquee library
        // attaches it later.
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.item_live_chat_notice, null);
        TextView title = (TextView) relativeLayout.findViewById(R.id.title);
        title.setText(item.getNotice());
        return relativeLayout;
    }
}
