/*
 * Adds no bindings of its own; its constructor only passes target and source to the base list
 * activity's binding.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts;

import android.support.annotation.UiThread;
import android.view.View;

import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity_ViewBinding;

public class WorkRevertActivity_ViewBinding<T extends WorkRevertActivity> extends BaseRecyclerListActivity_ViewBinding<T> {
  @UiThread
  public WorkRevertActivity_ViewBinding(T target, View source) {
    super(target, source);

  }
}
