package evtenia.net.mls.activity.main.homepage.faceclass.fragment;

import evtenia.net.mls.activity.main.base.SearchableFragment;

/**
 * 面授班：未报名的培训班（可搜索的列表页）
 */
public class UnjoinedExamFragment extends SearchableFragment {
}
