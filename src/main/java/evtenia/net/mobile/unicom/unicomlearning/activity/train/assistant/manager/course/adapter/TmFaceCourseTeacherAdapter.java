/*
 * Lists the teachers attached to a face-to-face course, showing each one's name, round photo and a
 * department line chosen by teacher type. Each row's delete button passes the row position to an
 * optional delete listener, and removing the row is left to that listener.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.adapter.MessageAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmCourseTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class TmFaceCourseTeacherAdapter extends ListBaseAdapter<TmCourseTeacherBean> {

  /**
   * Borrows MessageAdapter's delete callback type; while null, delete taps do nothing.
   */
  private MessageAdapter.OnItemDeleteListener itemDeleteListener = null;

  public TmFaceCourseTeacherAdapter(Context context) {
    super(context);
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_face_course_teacher;
  }

  public void setOnItemDeleteListener(MessageAdapter.OnItemDeleteListener l){
    itemDeleteListener = l;
  }

  @Override
  public void bindItemView(SuperViewHolder holder, final int position) {
    final TmCourseTeacherBean bean = dataList.get(position);

    ((TextView) holder.getView(R.id.name)).setText(
        CommonUtils.nullToEmpty(bean.getName()));
    // A null photo path becomes an empty string before it is turned into a full URL and loaded as
    // a circular image.
    ImageLoader.loadCircleImage(context,CommonUtils.toFullUrl(CommonUtils.nullToEmpty(bean.getPhoto())), ((ImageView) holder.getView(R.id.img)));
    String type = CommonUtils.nullToEmpty(bean.getTeacherType());
    // Internal teachers show their user's group name and all others show workDept; a missing value
    // is set to empty text explicitly so that a recycled row does not keep the previous teacher's
    // text.
    if ("INTERNAL".equals(type)) {
      if (bean.getUser() != null && bean.getUser().getUserGroup() != null) {
        ((TextView) holder.getView(R.id.userGroupName)).setText(
                CommonUtils.nullToEmpty(bean.getUser().getUserGroup().getName()));
      } else {
        ((TextView) holder.getView(R.id.userGroupName)).setText("");
      }
    } else {
      if (!CommonUtils.isBlank(bean.getWorkDept())) {
        ((TextView) holder.getView(R.id.userGroupName)).setText(
                CommonUtils.nullToEmpty(bean.getWorkDept()));
      } else {
        ((TextView) holder.getView(R.id.userGroupName)).setText("");
      }
    }
    // Reports the position captured when the row was bound, not the bean, so the listener has to
    // remove the entry by index.
    holder.getView(R.id.btnDelete).setOnClickListener(
            new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (itemDeleteListener != null) {
          itemDeleteListener.onDeleteItem(position);
        }
      }
    });
  }

}
