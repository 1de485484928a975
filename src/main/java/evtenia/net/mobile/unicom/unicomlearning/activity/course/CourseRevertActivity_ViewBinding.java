/*
 * Passes the target activity and root view to BaseRecyclerListActivity_ViewBinding, which does all
 * of this screen's binding; nothing is added here.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.support.annotation.UiThread;
import android.view.View;

import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity_ViewBinding;

public class CourseRevertActivity_ViewBinding<T extends CourseRevertActivity> extends BaseRecyclerListActivity_ViewBinding<T> {
  @UiThread
  public CourseRevertActivity_ViewBinding(T target, View source) {
    super(target, source);
  }
}
