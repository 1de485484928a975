/*
 * List adapter for TestModel rows: it returns item_myvideo as the row layout id and looks up the
 * TestModel at each bound position from the dataList it inherits from ListBaseAdapter.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class MyVideoAdapter extends ListBaseAdapter<TestModel> {

  public MyVideoAdapter(Context context) {
    super(context);
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_myvideo;
  }

  @Override
  public void bindViewHolder(SuperViewHolder holder, int position) {
    TestModel testModel = dataList.get(position);
  }
}
