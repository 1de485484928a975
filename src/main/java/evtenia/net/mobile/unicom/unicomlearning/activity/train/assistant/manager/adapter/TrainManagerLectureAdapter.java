/*
 * Binds lecturer rows with the name, job title, and an internal or external type badge with its
 * matching color and icon. Each row also shows a department line whose source depends on that
 * type, a round avatar, the average rating, the total period and the number of times taught. Rows
 * have no buttons, and the adapter registers no listeners.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zzhoujay.richtext.util.StringUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TrainTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/*
班级信息 -班级管理 - 讲师列表项适配器
 */
public class TrainManagerLectureAdapter extends ListBaseAdapter<TrainTeacherBean.ContentBean> {

    public TrainManagerLectureAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // A blank job title shows a placeholder text, and so does a blank average rating. A rating
        // that is present is passed through formatNumericString before display.
        TrainTeacherBean.ContentBean model = mDataList.get(position);
        ((TextView)holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(model.getName()));

        //讲师岗位名称
        if (!CommonUtils.isBlank(model.getJobTitle())){
            ((TextView)holder.getView(R.id.jobTitle)).setText(CommonUtils.nullToEmpty(model.getJobTitle()));
        }else {
            ((TextView)holder.getView(R.id.jobTitle)).setText("暂无");
        }

        // Only INTERNAL gets the internal orange badge. Every other value returned here takes the
        // default branch and is shown as an external lecturer in purple.
        switch (StringUtil.isStrEmpty(model.getTeacherType())) {
            case "INTERNAL":
                ((TextView)holder.getView(R.id.teacherType)).setText("内部讲师");
                holder.getView(R.id.teacherType).setBackgroundColor(mContext.getResources().getColor(R.color.lecture_type_orange));
                holder.getView(R.id.teacherTypeIcon).setBackgroundResource(R.mipmap.icon_right_orange);
                // Internal lecturers take their department from the linked user's group name. Both
                // the user and its group are null-checked, and the field is cleared otherwise so a
                // recycled row shows no stale department.
                if (model.getUser()!=null&&model.getUser().getUserGroup()!=null){
                    ((TextView)holder.getView(R.id.userGroupName)).setText(CommonUtils.nullToEmpty(model.getUser().getUserGroup().getName()));
                }else {
                    ((TextView)holder.getView(R.id.userGroupName)).setText("");
                }

                break;
            default:
                ((TextView)holder.getView(R.id.teacherType)).setText("外部讲师");
                holder.getView(R.id.teacherType).setBackgroundColor(mContext.getResources().getColor(R.color.lecture_type_purple));
                holder.getView(R.id.teacherTypeIcon).setBackgroundResource(R.mipmap.icon_right_purple);
                // External lecturers use their own workDept text instead, and the field is cleared
                // when that text is blank.
                if (!CommonUtils.isBlank(model.getWorkDept())){
                    ((TextView)holder.getView(R.id.userGroupName)).setText(CommonUtils.nullToEmpty(model.getWorkDept()));
                }else {
                    ((TextView)holder.getView(R.id.userGroupName)).setText("");
                }
                break;
        }

        //讲师头像
        if (model.getUser()!=null){
            // The photo URL comes from the lecturer record and is made absolute by toFullUrl, but
            // it is used only when a linked user exists. Otherwise an empty URL is passed to the
            // same circular loader.
            ImageLoader.loadCircleImage(mContext, CommonUtils.toFullUrl(model.getPhoto()), (RatioImageView) holder.getView(R.id.img_grid));
        }else {
            ImageLoader.loadCircleImage(mContext, "", (RatioImageView) holder.getView(R.id.img_grid));
        }


        //平均评分
        if (CommonUtils.isBlank(model.getAvgAssess())){
            ((TextView)holder.getView(R.id.avgAssess)).setText("暂无");
        }else {
            ((TextView)holder.getView(R.id.avgAssess)).setText(CommonUtils.formatNumericString(model.getAvgAssess()));
        }

        //总学时
        ((TextView)holder.getView(R.id.totalPeriod)).setText(CommonUtils.nullToEmpty(model.getTotalPeriod()));
        //授课次数
        ((TextView)holder.getView(R.id.courseTimes)).setText(String.valueOf(model.getCourseTimes()));

    }

    /**
     * This is the row layout. It must contain the name, jobTitle, teacherType, teacherTypeIcon,
     * userGroupName, img_grid (a RatioImageView), avgAssess, totalPeriod and courseTimes views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_train_manager_lecture;
    }
}
