package evtenia.net.mls.activity.main.homepage.mysurvey;

import evtenia.net.mls.activity.main.base.SearchableFragment;

/**
 * 我的问卷：已答（可搜索的列表页）
 */
public class CompleteSurveyFragment extends SearchableFragment {
}
