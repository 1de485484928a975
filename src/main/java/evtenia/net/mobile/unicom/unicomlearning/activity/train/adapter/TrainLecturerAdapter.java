/*
 * Binds each class lecturer to item_train_lecturer: a circular photo, the name, the overall
 * rating, the job title and an organisation line. A blank rating or job title falls back to "暂无".
 * The organisation line comes from the user group for internal lecturers and from the work
 * department otherwise.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDetailsTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

/**
 * 班级讲师
 */
public class TrainLecturerAdapter extends ListBaseAdapter<CourseDetailsTeacherBean.ContentBean> {
    public TrainLecturerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_train_lecturer;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        CourseDetailsTeacherBean.ContentBean bean = mDataList.get(position);
        TextView name = (TextView) holder.getView(R.id.name);
        ImageLoader.loadCircleImage(mContext, CommonUtils.toFullUrl(bean.getPhoto()), (ImageView) holder.getView(R.id.img));
        name.setText(CommonUtils.nullToEmpty(bean.getName()));
        // A blank rating shows "暂无"; otherwise the string goes through
        // CommonUtils.formatNumericString before it is shown.
        if (CommonUtils.isBlank(bean.getAvgAssess())) {
            ((TextView) holder.getView(R.id.avgAssess)).setText("总评分：" + "暂无");
        } else {
            ((TextView) holder.getView(R.id.avgAssess)).setText("总评分：" + CommonUtils.formatNumericString(bean.getAvgAssess()));
        }
        if (CommonUtils.isBlank(bean.getJobTitle())) {
            ((TextView) holder.getView(R.id.jobTitle)).setText("职务：" + "暂无");
        } else {
            ((TextView) holder.getView(R.id.jobTitle)).setText("职务：" + CommonUtils.nullToEmpty(bean.getJobTitle()));
        }

        // Only the exact value "INTERNAL" takes the first branch. A null type is passed through
        // nullToEmpty and, like any other value, falls to default. Each branch writes
        // userGroupName in every case, so a reused row never keeps the previous lecturer's
        // organisation.
        switch (CommonUtils.nullToEmpty(bean.getTeacherType())) {
            case "INTERNAL":
                // Both the user and its user group are checked because either may be absent, and a
                // missing one shows "暂无".
                if (bean.getUser() != null && bean.getUser().getUserGroup() != null) {
                    ((TextView) holder.getView(R.id.userGroupName)).setText(CommonUtils.nullToEmpty(bean.getUser().getUserGroup().getName()));
                } else {
                    ((TextView) holder.getView(R.id.userGroupName)).setText("暂无");
                }
                break;
            default:
                // External and untyped lecturers use workDept, with "暂无" when it is blank.
                if (!CommonUtils.isBlank(bean.getWorkDept())) {
                    ((TextView) holder.getView(R.id.userGroupName)).setText(CommonUtils.nullToEmpty(bean.getWorkDept()));
                } else {
                    ((TextView) holder.getView(R.id.userGroupName)).setText("暂无");
                }
                break;
        }

    }
}
