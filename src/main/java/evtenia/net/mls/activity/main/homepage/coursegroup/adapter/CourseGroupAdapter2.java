package evtenia.net.mls.activity.main.homepage.coursegroup.adapter;

import android.content.Context;

import evtenia.net.mls.activity.main.learn.adapter.CourseListAdapter2;

/**
 * 课程组的课程列表（行与课程中心的课程列表相同）
 */
public class CourseGroupAdapter2 extends CourseListAdapter2 {
    /** 已全部加载 */
    public boolean allLoaded;
    /** 正在搜索 */
    public boolean searching;

    public CourseGroupAdapter2(Context context) {
        super(context);
    }
}
