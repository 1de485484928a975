package evtenia.net.mls.activity.main.learn.detailfragment;

import android.content.Intent;

import evtenia.net.mls.model.learndata.LearnDataItem;

/**
 * 案例页签："caselist"中的案例，点击打开案例详情
 */
public class CaseFragment extends DetailListFragment<LearnDataItem> {

    @Override
    protected String getListKey() {
        return "caselist";
    }

    @Override
    protected String getItemTitle(LearnDataItem item) {
        return item.getTitle();
    }

    @Override
    protected void onItemClick(LearnDataItem item) {
        Intent intent = new Intent(getActivity(), CaseDetailActivity.class);
        intent.putExtra("dataId", item.getId());
        startActivity(intent);
    }
}
