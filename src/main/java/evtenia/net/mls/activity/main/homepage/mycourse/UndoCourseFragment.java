package evtenia.net.mls.activity.main.homepage.mycourse;

/**
 * 我的课程：未学
 */
public class UndoCourseFragment extends MyCourseListFragment {

    @Override
    protected int getQueryType() {
        return 1;
    }
}
