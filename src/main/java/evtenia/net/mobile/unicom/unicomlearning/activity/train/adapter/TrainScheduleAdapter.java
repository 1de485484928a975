/*
 * Binds each class schedule entry to item_train_schedule, which holds two styles of the same row.
 * Every bind fills both the compact style (name and creation date) and the detailed one (name,
 * optional content, date, place and start-to-end range). It then shows one style and hides the
 * other according to the public useSecondStyle flag.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.util.StringUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainScheduleBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

/**
 * 班级日程
 */

public class TrainScheduleAdapter extends ListBaseAdapter<TrainScheduleBean.ContentBean> {

    /**
     * Read on each bind, so the host sets it before the list is shown; rows already bound keep
     * their style until they are bound again. false shows the first style and true shows the
     * second.
     */
    public boolean useSecondStyle;

    public TrainScheduleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_train_schedule;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        TrainScheduleBean.ContentBean bean = mDataList.get(position);
        CustomTextView title = (CustomTextView) holder.getView(R.id.title);
        CustomTextView time = (CustomTextView) holder.getView(R.id.time);
        // The name goes through StringUtil.isStrEmpty, the same wrapper used for the detail_title
        // view.
        title.setText(StringUtil.isStrEmpty(bean.getName()));
        time.setText(DateUtils2.formatDate(bean.getCreatedDate(), "yyyy-MM-dd"));

        if (useSecondStyle) {
            holder.getView(R.id.train_schedule_first_style).setVisibility(View.GONE);
            holder.getView(R.id.train_schedule_second_style).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.train_schedule_first_style).setVisibility(View.VISIBLE);
            holder.getView(R.id.train_schedule_second_style).setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.detail_title)).setText(StringUtil.isStrEmpty(bean.getName()));

        // The content view is hidden when the content is blank and made visible again otherwise,
        // because rows are reused.
        if (CommonUtils.isBlank(bean.getContent())) {
            holder.getView(R.id.content).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.content).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.content)).setText(bean.getContent());
        }

        ((TextView) holder.getView(R.id.createdDate)).setText(DateUtils2.formatTimeOrDefault(bean.getStartDate(), "yyyy-MM-dd", "暂无"));
        // A blank place shows "暂無". The createdDate view above is filled from getStartDate with
        // "暂无" as its fallback. The range below uses "--" for each missing end, giving "<start> 至
        // --" when only the end date is absent.
        if (CommonUtils.isBlank(bean.getPlace())) {
            ((TextView) holder.getView(R.id.place)).setText("暂无");
        } else {
            ((TextView) holder.getView(R.id.place)).setText(bean.getPlace());
        }

        ((TextView) holder.getView(R.id.startDate)).setText(DateUtils2.formatTimeOrDefault(bean.getStartDate(), "yyyy-MM-dd HH:mm", "--") + " 至 " + DateUtils2.formatTimeOrDefault(bean.getEndDate(), "yyyy-MM-dd HH:mm", "--"));

    }


}
