/*
 * Binds one training-class entry to each list row: its name, its cover image with a placeholder, a
 * "start 至 end" date range, a training-type icon, an enrollment label, and the user group and
 * project names. Each row reads its bean from the inherited mDataList by position. Every field is
 * written on each bind, so a recycled row never keeps a previous entry's values.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TrainClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class TrainClassAdapter extends ListBaseAdapter<TrainClassesBean.ContentBean> {

    public TrainClassAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.train_class_list_item;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemHolder(final SuperViewHolder holder, int position) {

        final TrainClassesBean.ContentBean bean = mDataList.get(position);

        // 课程名称
        ((TextView) holder.getView(R.id.mycourse_name)).setText(CommonUtils.nullToEmpty(bean.getName()));

        // 课程封面
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(bean.getImageUrl()),
                ((RatioImageView) holder.getView(R.id.mycourse_img)), R.mipmap.default_train);

        // 开课时间
        ((TextView) holder.getView(R.id.train_class_date_tv)).setText(
                CommonUtils.formatDateOrDash(bean.getStartDate()) + " 至 "
                        + CommonUtils.formatDateOrDash(bean.getEndDate()));

        // Switching on a null String throws NullPointerException, so the type goes through
        // nullToEmpty first. A missing or unknown type falls to default and hides the icon.
        String trainingType = CommonUtils.nullToEmpty(bean.getTrainingType());
        switch (trainingType){
            case "ONLINE":
                ((ImageView) holder.getView(R.id.train_type)).setImageResource(R.mipmap.icon_train_online);
                // Each known case sets VISIBLE again because a recycled row may still have the
                // icon set to GONE by an earlier entry with no known type.
                holder.getView(R.id.train_type).setVisibility(View.VISIBLE);
                break;
            case "OFFLINE":
                ((ImageView) holder.getView(R.id.train_type)).setImageResource(R.mipmap.icon_train_offline);
                holder.getView(R.id.train_type).setVisibility(View.VISIBLE);
                break;
            case "MIXED":
                ((ImageView) holder.getView(R.id.train_type)).setImageResource(R.mipmap.icon_train_mixed);
                holder.getView(R.id.train_type).setVisibility(View.VISIBLE);
                break;
            default:
                holder.getView(R.id.train_type).setVisibility(View.GONE);
                break;
        }

        // Only the exact value "ENROLLED" shows 已报名. Null, empty or any other status shows 未报名.
        String enrollStatus = CommonUtils.nullToEmpty(bean.getEnrollStatus());
        switch (enrollStatus){
            case "ENROLLED":
                ((TextView) holder.getView(R.id.enroll_status)).setText("已报名");
                break;
            default:
                ((TextView) holder.getView(R.id.enroll_status)).setText("未报名");
                break;
        }

        ((TextView) holder.getView(R.id.userGroupName)).setText(CommonUtils.nullToEmpty(bean.getUserGroupName()));
        ((TextView) holder.getView(R.id.projectName)).setText(CommonUtils.nullToEmpty(bean.getProjectName()));
    }
}
