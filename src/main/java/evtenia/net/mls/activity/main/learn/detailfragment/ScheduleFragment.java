package evtenia.net.mls.activity.main.learn.detailfragment;

import android.content.Intent;

import evtenia.net.mls.activity.main.homepage.electronicbook.ScheduleDetailActivity;
import evtenia.net.mls.model.learndata.LearnDataItem;

/**
 * 培训安排页签："schedulelist"中的安排，点击查看详情
 */
public class ScheduleFragment extends DetailListFragment<LearnDataItem> {

    @Override
    protected String getListKey() {
        return "schedulelist";
    }

    @Override
    protected String getItemTitle(LearnDataItem item) {
        return item.getTitle();
    }

    @Override
    protected void onItemClick(LearnDataItem item) {
        Intent intent = new Intent(getActivity(), ScheduleDetailActivity.class);
        intent.putExtra("data", item);
        startActivity(intent);
    }
}
