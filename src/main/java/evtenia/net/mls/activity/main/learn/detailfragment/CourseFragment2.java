package evtenia.net.mls.activity.main.learn.detailfragment;

import android.content.Intent;

import evtenia.net.mls.activity.main.mine.setting.DataWebViewAcitvity;
import evtenia.net.mls.model.learndata.LearnDataItem;

/**
 * 学习资料页签："datalist"中的资料，点击在网页中打开
 */
public class CourseFragment2 extends DetailListFragment<LearnDataItem> {

    @Override
    protected String getListKey() {
        return "datalist";
    }

    @Override
    protected String getItemTitle(LearnDataItem item) {
        return item.getTitle();
    }

    @Override
    protected void onItemClick(LearnDataItem item) {
        Intent intent = new Intent(getActivity(), DataWebViewAcitvity.class);
        intent.putExtra("url", item.getUrl());
        startActivity(intent);
    }
}
