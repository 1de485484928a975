package evtenia.net.mls.activity.main.homepage.mycourse;

import evtenia.net.mls.activity.main.base.SearchableFragment;

/**
 * 我的课程：未学（可搜索的列表页）
 */
public class UndoCourseFragment extends SearchableFragment {
}
