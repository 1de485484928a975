/*
 * Binds each teacher course bean in the adapter's list into one row of a course list. The row
 * shows the name and code as text, the period with a 学时 suffix, a label for the course type, and
 * the group name. The course type also decides whether the row's btnSetRead view is shown, and
 * only OFFLINE shows it. A null name or code becomes empty text through nullToEmpty.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.lecture.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.util.StringUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmTeacherCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class TmLectureCourseAdapter extends ListBaseAdapter<TmTeacherCourseBean> {

    public TmLectureCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_train_manager_course;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        // dataList is inherited from ListBaseAdapter, and position indexes it directly, so it must
        // be within the list's size.
        TmTeacherCourseBean data = dataList.get(position);
        TextView courseName = (TextView) holder.getView(R.id.name);
        courseName.setText(CommonUtils.nullToEmpty(data.getName()));

        TextView code = (TextView) holder.getView(R.id.code);
        code.setText(CommonUtils.nullToEmpty(data.getCode()));

        TextView period = (TextView) holder.getView(R.id.period);
        period.setText(data.getPeriod() + "学时");

        //判断资源类型 显示上传
        String type = data.getCourseType();
        // nullToEmpty is needed because a switch on a null String throws NullPointerException. A
        // missing or unknown type falls to the default case, which clears courseType and hides
        // btnSetRead.
        switch (CommonUtils.nullToEmpty(type)){
            // Every branch sets both courseType and btnSetRead because rows are reused. A branch
            // that skipped one would leave the value from whichever course the row showed before.
            case "LIVE":
                //直播课堂
                TextView courseType = (TextView) holder.getView(R.id.courseType);
                courseType.setText("直播课堂");
                holder.getView(R.id.btnSetRead).setVisibility(View.GONE);
                break;
            case "ONLINE":
                TextView courseType11 = (TextView) holder.getView(R.id.courseType);
                //在线学习
                courseType11.setText("在线学习");
                holder.getView(R.id.btnSetRead).setVisibility(View.GONE);
                break;
            case "OFFLINE":
                TextView courseType22 = (TextView) holder.getView(R.id.courseType);
                //面授课程
                courseType22.setText("面授课程");
                //显示上传按钮
                holder.getView(R.id.btnSetRead).setVisibility(View.VISIBLE);
                break;
            default:
                TextView courseTypeOther = (TextView) holder.getView(R.id.courseType);
                courseTypeOther.setText("");
                holder.getView(R.id.btnSetRead).setVisibility(View.GONE);
                break;
        }

        //显示分类
        TextView courseGroupName = (TextView) holder.getView(R.id.courseGroupName);
        // With a group present, its name is passed through StringUtil.isStrEmpty and the returned
        // string is shown. With no group, a fixed 暂无 label is shown instead, so a reused row never
        // keeps an older group name.
        if(data.getUserGroup() != null){
            String html = StringUtil.isStrEmpty(data.getUserGroup().getName());
            courseGroupName.setText(html);
        }else{
            courseGroupName.setText("分类：暂无");
        }
    }
}
