package evtenia.net.mls.activity.main.homepage.mycourse;

/**
 * 我的课程：已完成
 */
public class CompleteCourseFragment extends MyCourseListFragment {

    @Override
    protected int getQueryType() {
        return 3;
    }
}
