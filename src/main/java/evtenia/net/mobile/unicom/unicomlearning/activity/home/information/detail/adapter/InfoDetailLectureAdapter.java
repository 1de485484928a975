/*
 * Binds one external teacher from the course detail to a list row: name, sex, profession, fee, a
 * circular avatar and a level label. Text fields pass through nullToEmpty, so a missing value
 * shows as empty text rather than throwing. Sex, profession and level are inserted into format
 * string resources, so the label wording lives in resources and only the value comes from the
 * bean.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.detail.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoCourseDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class InfoDetailLectureAdapter extends ListBaseAdapter<InfoCourseDetailBean.ExternalTeachersBean> {
    public InfoDetailLectureAdapter(Context c) {
        super(c);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_info_detail_lecture;
    }

    @Override
    public void onBindItem(SuperViewHolder holder, int position) {
        // dataList is the list held by ListBaseAdapter; position indexes it directly.
        InfoCourseDetailBean.ExternalTeachersBean bean = dataList.get(position);
        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(bean.getName()));
        ((TextView) holder.getView(R.id.sex)).setText(String.format(context.getResources().getString(R.string.info_course_lecture_sex), CommonUtils.nullToEmpty(bean.getSex())));
        ((TextView) holder.getView(R.id.professional)).setText(String.format(context.getResources().getString(R.string.info_course_lecture_profession), CommonUtils.nullToEmpty(bean.getProfessional())));
        ((TextView) holder.getView(R.id.expense_standard)).setText(String.valueOf(bean.getExpenseStandard()));
        // The relative image path is turned into a full URL before the circular load.
        ImageLoader.loadCircleImage(context, CommonUtils.toFullUrl(bean.getImgUrl()), ((ImageView) holder.getView(R.id.img)));
        // nullToEmpty keeps a missing level from throwing in the string switch. Only MIDDLE,
        // HIGHER and LOWER are mapped to a label; any other value, including empty, skips setText
        // for the level view.
        switch (CommonUtils.nullToEmpty(bean.getTeacherLevel())){
            case "MIDDLE":
                ((TextView) holder.getView(R.id.teacher_level)).setText(String.format(context.getResources().getString(R.string.info_course_lecture_teacher_level), "特聘讲师"));
                break;
            case "HIGHER":
                ((TextView) holder.getView(R.id.teacher_level)).setText(String.format(context.getResources().getString(R.string.info_course_lecture_teacher_level), "特聘高级讲师"));
                break;
            case "LOWER":
                ((TextView) holder.getView(R.id.teacher_level)).setText(String.format(context.getResources().getString(R.string.info_course_lecture_teacher_level), "普通讲师"));
                break;

        }
    }
}
