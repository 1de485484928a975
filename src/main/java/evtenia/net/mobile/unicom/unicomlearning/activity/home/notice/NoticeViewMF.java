/*
 * Builds one row view per notice for a vertically scrolling marquee. The MarqueeFactory base calls
 * generateMarqueeItemView for each ContentBean, which inflates a fresh row, shows the title and
 * hides the icon when the title is empty.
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
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;

/**
 * 上下滚动公告数据工厂
 */
public class NoticeViewMF extends MarqueeFactory<RelativeLayout, TemplateNoticeBean.ContentBean> {
	/**
	 * Created once in the constructor from the supplied context and reused for every row.
	 */
	private LayoutInflater inflater;
	
	public NoticeViewMF(Context mContext) {
		super(mContext);
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public RelativeLayout generateMarqueeItemView(TemplateNoticeBean.ContentBean data) {
		// Inflating with a null parent means the root's layout_ attributes from the XML are not
		// applied here.
		RelativeLayout mView = (RelativeLayout) inflater.inflate(R.layout.item_notice_view_mf, null);
		if (StringUtils.isEmpty(data.getTitle())) {
			// INVISIBLE keeps the icon's space, so rows with and without a title stay aligned.
			mView.findViewById(R.id.icon).setVisibility(View.INVISIBLE);
		} else {
			mView.findViewById(R.id.icon).setVisibility(View.VISIBLE);
		}
		
		((TextView) mView.findViewById(R.id.title)).setText(data.getTitle());
		return mView;
	}
}
