package evtenia.net.mls.activity.main.homepage.myexam;

import evtenia.net.mls.activity.main.base.SearchableFragment;

/**
 * 我的考试：未参加（可搜索的列表页）
 */
public class UnjoinedExamFragment extends SearchableFragment {
}
