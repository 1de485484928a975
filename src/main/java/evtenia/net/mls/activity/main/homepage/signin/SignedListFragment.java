package evtenia.net.mls.activity.main.homepage.signin;

import evtenia.net.mls.activity.main.base.SearchableFragment;

/**
 * 签到：已签到名单（可搜索的列表页）
 */
public class SignedListFragment extends SearchableFragment {
}
