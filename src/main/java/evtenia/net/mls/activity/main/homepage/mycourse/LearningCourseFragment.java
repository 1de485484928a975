package evtenia.net.mls.activity.main.homepage.mycourse;

/**
 * 我的课程：在学
 */
public class LearningCourseFragment extends MyCourseListFragment {

    @Override
    protected int getQueryType() {
        return 2;
    }
}
