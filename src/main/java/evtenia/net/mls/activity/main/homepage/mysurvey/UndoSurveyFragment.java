package evtenia.net.mls.activity.main.homepage.mysurvey;

import evtenia.net.mls.activity.main.base.SearchableFragment;

/**
 * 我的问卷：未答（可搜索的列表页）
 */
public class UndoSurveyFragment extends SearchableFragment {
}
