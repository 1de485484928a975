package evtenia.net.mls.activity.main.learn.detailfragment;

import android.content.Intent;

import evtenia.net.mls.activity.main.learn.CourseDetailActivity;
import evtenia.net.mls.model.course.Course;

/**
 * 课程页签："courselist"中的课程，点击打开课程详情
 */
public class CourseFragment extends DetailListFragment<Course> {

    @Override
    protected String getListKey() {
        return "courselist";
    }

    @Override
    protected String getItemTitle(Course item) {
        return item.getName() != null ? item.getName() : item.getTitle();
    }

    @Override
    protected void onItemClick(Course item) {
        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
        intent.putExtra("currentCourse", item);
        intent.putExtra("type", 0);
        getActivity().startActivityForResult(intent, 1);
    }
}
