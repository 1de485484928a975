/*
 * Shows teacher lookup results as a list, one row per ContentBean with name, number, sex, internal
 * or external type and user group. Each row has a check box whose selected state is stored on the
 * bean, so selection survives row recycling. The bean is updated on every toggle, and an optional
 * OnItemCheckedListener is then told the new state.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.util.StringUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmTeacherLookupBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.listener.OnItemCheckedListener;

public class TmCourseTeacherAddAdapter extends ListBaseAdapter<TmTeacherLookupBean.ContentBean> {

  /**
   * Optional; while null, toggles still update the bean but nobody is notified.
   */
  private OnItemCheckedListener<TmTeacherLookupBean.ContentBean> onItemCheckedListener = null;

  public void setOnSelectStateListener(OnItemCheckedListener<TmTeacherLookupBean.ContentBean> listener) {
    this.onItemCheckedListener = listener;
  }

  public TmCourseTeacherAddAdapter(Context context) {
    super(context);
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_tm_course_teacher_add;
  }

  @Override
  public void bindItemView(final SuperViewHolder holder, final int position) {
    // dataList comes from ListBaseAdapter and is indexed by the row position being bound.
    final TmTeacherLookupBean.ContentBean item = dataList.get(position);
    ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(item.getName()));
    ((TextView) holder.getView(R.id.teacherNo)).setText(
        CommonUtils.nullToEmpty(item.getTeacherNo()));
    String sex = CommonUtils.nullToEmpty(item.getSex());
    // Anything other than "FAMALE" is shown as male
    if ("FAMALE".equals(sex)) {
      ((TextView) holder.getView(R.id.sex)).setText("女");
    } else {
      ((TextView) holder.getView(R.id.sex)).setText("男");
    }
    // A null type becomes an empty string and so is shown as an external teacher; only the exact
    // value "INTERNAL" is shown as internal.
    String type = CommonUtils.nullToEmpty(item.getTeacherType());
    if ("INTERNAL".equals(type)) {
      ((TextView) holder.getView(R.id.teacherType)).setText("内部讲师");
    } else {
      ((TextView) holder.getView(R.id.teacherType)).setText("外部讲师");
    }
    // Without a user group the row shows the placeholder text instead of a group name.
    if (item.getUserGroup() != null) {
      ((TextView) holder.getView(R.id.userGroupName)).setText(
          StringUtil.isStrEmpty(item.getUserGroup().getName()));
    } else {
      ((TextView) holder.getView(R.id.userGroupName)).setText("暂无");
    }
    // The check box is set from the bean every time, because a recycled holder may still show
    // another row's state.
    if (item.isSelected()) {
      holder.getView(R.id.check_box).setSelected(true);
    } else {
      holder.getView(R.id.check_box).setSelected(false);
    }
    // A new listener is set on each bind so that it captures this row's item and holder rather
    // than those of an earlier binding.
    holder.getView(R.id.check_box).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Flips the current state; v is the check box itself, so a selected box becomes unselected
        // and the reverse.
        if (v.isSelected()) {
          holder.getView(R.id.check_box).setSelected(false);
        } else {
          holder.getView(R.id.check_box).setSelected(true);
        }
        // Writes the new state to the bean before notifying, so the listener sees an item that
        // already matches the box.
        item.setSelected(holder.getView(R.id.check_box).isSelected());
        if (onItemCheckedListener != null) {
          onItemCheckedListener.onItemCheckedChanged(holder.getView(R.id.check_box).isSelected(), item);
        }
      }
    });
  }
}
