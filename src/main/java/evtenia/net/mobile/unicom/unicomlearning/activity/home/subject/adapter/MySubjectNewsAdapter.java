/*
 * Fills item_subject_news rows for subject news. convert takes the ContentBean at the position and
 * sets its title, the creator's display name after a publisher label, and the created date after
 * an upload-time label.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.news.ContentBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;

/**
 * 专题-新闻
 */

public class MySubjectNewsAdapter extends ListBaseAdapter<ContentBean> {

    private Context context;

    public MySubjectNewsAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void convert(SuperViewHolder holder, int position) {
        // The title and creator display name pass through nullToEmpty, and the created date is
        // formatted by DateUtils.formatDay.
        ContentBean e=mDataList.get(position);
        ((TextView)holder.getView(R.id.title)).setText(CommonUtils.nullToEmpty(e.getTitle()));
        ((TextView)holder.getView(R.id.create_name)).setText("发布人："+CommonUtils.nullToEmpty(e.getCreatedBy().getDisplayName()));
        ((TextView)holder.getView(R.id.create_date)).setText("上传时间："+DateUtils.formatDay(e.getCreatedDate()));

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_subject_news;
    }

}
