package evtenia.net.mls.activity.main.homepage.onlineclass.fragment;

import evtenia.net.mls.activity.main.base.SearchableFragment;

/**
 * 在线班：已加入的课程（可搜索的列表页）
 */
public class JoinedCourseFragment extends SearchableFragment {
}
