package evtenia.net.mls.view;

import android.app.Activity;
import android.view.View;

import evtenia.net.mls.R;

/**
 * 课程筛选弹出框：全部、必修、选修，点击交给调用者的监听
 */
public class CourseFilterPopup extends OptionPopup {

    public CourseFilterPopup(Activity context, View.OnClickListener listener, int type) {
        super(context, listener);
        addOption(R.id.all_course, "全部");
        addOption(R.id.compulsory_course, "必修");
        addOption(R.id.elective_course, "选修");
    }
}
