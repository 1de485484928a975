/*
 * Renders lecturer notices as rows of title, content and creation time in item_lecture_notice,
 * with no click handling. ListBaseAdapter owns dataList and passes each position into
 * bindViewHolder.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class LectureNoticeAdapter extends ListBaseAdapter<LecturerNoticesBean.ContentBean> {

    public LectureNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lecture_notice;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        final LecturerNoticesBean.ContentBean data = dataList.get(position);
        TextView title = holder.getView(R.id.title);
        // nullToEmpty lets a missing title or content show as empty text.
        title.setText(CommonUtils.nullToEmpty(data.getTitle()));

        TextView content = holder.getView(R.id.content);
        // The HTML content string is set as plain text, so the TextView does not parse its markup.
        content.setText(CommonUtils.nullToEmpty(data.getHtmlContent()));

        TextView createdDate = holder.getView(R.id.createdDate);
        // The raw creation date goes through CommonUtils.formatDateTime for display.
        createdDate.setText(CommonUtils.formatDateTime(data.getCreatedDate()));
    }
}
