/*
 * Turns each notice into a marquee row: every call inflates a new row from item_notice_view_mf,
 * shows the icon only when the title is not blank, and puts the title in the row's text view.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateNoticeBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class NoticeMarqueeAdapter extends MarqueeFactory<RelativeLayout, TemplateNoticeBean.ContentBean> {

    private LayoutInflater inflater;

    public NoticeMarqueeAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(TemplateNoticeBean.ContentBean notice) {
        // Inflated with no parent, so the layout parameters on the row's XML root are not applied
        // here.
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.item_notice_view_mf, null);
        if (CommonUtils.isBlank(notice.getTitle())) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout when the title is
            // blank.
            rootView.findViewById(R.id.icon).setVisibility(View.INVISIBLE);
        } else {
            rootView.findViewById(R.id.icon).setVisibility(View.VISIBLE);
        }

        ((TextView) rootView.findViewById(R.id.title)).setText(notice.getTitle());
        return rootView;
    }
}
