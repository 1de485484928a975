/*
 * Binds RevertActivity's views by passing the target and source view to the base list-activity
 * binding, adding no bindings of its own.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.support.annotation.UiThread;
import android.view.View;

import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity_ViewBinding;

public class RevertActivity_ViewBinding<T extends RevertActivity> extends BaseRecyclerListActivity_ViewBinding<T> {

  @UiThread
  public RevertActivity_ViewBinding(T target, View source) {
    super(target, source);
  }
}
