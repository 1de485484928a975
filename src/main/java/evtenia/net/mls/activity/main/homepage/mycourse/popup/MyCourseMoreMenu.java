package evtenia.net.mls.activity.main.homepage.mycourse.popup;

import android.content.Context;
import android.view.View;

import evtenia.net.mls.R;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.view.OptionPopup;

/**
 * 课程详情的更多菜单：收藏/取消收藏、点赞、分享
 */
public class MyCourseMoreMenu extends OptionPopup {

    public MyCourseMoreMenu(Context context, View.OnClickListener listener, Course course) {
        super(context, listener);
        addOption(R.id.course_detail_option_favorite, "1".equals(course.getFavorite()) ? "取消收藏" : "收藏");
        addOption(R.id.course_detail_option_top, "赞");
        addOption(R.id.course_detail_option_share, "分享");
    }
}
