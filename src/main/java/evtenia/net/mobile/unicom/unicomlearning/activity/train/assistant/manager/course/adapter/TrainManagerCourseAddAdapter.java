/*
 * Binds offering-course items into selectable rows showing name, code, period in hours, a type
 * label and a category line. Each bind copies the item's selected flag onto the check box. A click
 * on the box flips it, writes the new state back to the item and then calls the optional listener
 * with that state and the item. Because selection lives in the data list, a caller can collect the
 * chosen courses by scanning the items rather than the row views.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.util.StringUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmOfferingCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.listener.OnItemCheckedListener;

/**
 * Selectable list of offering courses. The selection state is kept on each item.
 */
public class TrainManagerCourseAddAdapter extends ListBaseAdapter<TmOfferingCourseBean.ContentBean> {

  /**
   * While this is null, clicks still toggle and store the selection, but no one is notified.
   */
  private OnItemCheckedListener<TmOfferingCourseBean.ContentBean> onItemCheckedListener = null;

  public void setOnSelectStateListener(OnItemCheckedListener<TmOfferingCourseBean.ContentBean> listener) {
    this.onItemCheckedListener = listener;
  }

  public TrainManagerCourseAddAdapter(Context context) {
    super(context);
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_tm_course_add;
  }

  @Override
  public void bindItemView(final SuperViewHolder holder, final int position) {
    final TmOfferingCourseBean.ContentBean item = dataList.get(position);
    ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(item.getName()));
    ((TextView) holder.getView(R.id.code)).setText(
        CommonUtils.nullToEmpty(item.getCode()));
    ((TextView) holder.getView(R.id.period)).setText(
        CommonUtils.nullToEmpty(item.getPeriod()) + "学时");
    // Switching on a null string throws, so the type goes through nullToEmpty first, and an empty
    // result lands in the default branch.
    String type = CommonUtils.nullToEmpty(item.getCourseType());
    // These three types set the label; any other value clears it.
    switch (type){
      case "ONLINE":
        ((TextView) holder.getView(R.id.courseType)).setText("在线学习");
        break;
      case "OFFLINE":
        ((TextView) holder.getView(R.id.courseType)).setText("面授课程");
        break;
      case "LIVE":
        ((TextView) holder.getView(R.id.courseType)).setText("直播课堂");
        break;
      default:
        ((TextView) holder.getView(R.id.courseType)).setText("");
        break;
    }
    // A missing category keeps the same label prefix and shows the placeholder after it.
    if (item.getCategory() != null) {
      ((TextView) holder.getView(R.id.courseGroupName)).setText(
          "分类：" + StringUtil.isStrEmpty(item.getCategory().getName()));
    } else {
      ((TextView) holder.getView(R.id.courseGroupName)).setText("分类：暂无");
    }
    // Reset from the item on every bind, so a recycled row never shows another course's check
    // state.
    if (item.isSelected()) {
      holder.getView(R.id.check_box).setSelected(true);
    } else {
      holder.getView(R.id.check_box).setSelected(false);
    }
    // Toggles the box, stores the result on the item, then notifies the listener with the new
    // state.
    holder.getView(R.id.check_box).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is attached to the check box, so v is that box and this reads its current
        // state before the flip.
        if (v.isSelected()) {
          holder.getView(R.id.check_box).setSelected(false);
        } else {
          holder.getView(R.id.check_box).setSelected(true);
        }
        item.setSelected(holder.getView(R.id.check_box).isSelected());
        if (onItemCheckedListener != null) {
          onItemCheckedListener.onItemCheckedChanged(holder.getView(R.id.check_box).isSelected(), item);
        }
      }
    });
  }
}
