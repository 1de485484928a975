package evtenia.net.mls.activity.main.homepage.coursegroup;

import evtenia.net.mls.activity.main.learn.CourseCenterActivity;

/**
 * 首页"课程中心"入口：即课程中心(课程分类与搜索)
 */
public class CourseGroupActivity extends CourseCenterActivity {
}
