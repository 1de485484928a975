/*
 * Looks up three CustomTextView fields of an InternalTrainerFragment by id in the given root view
 * and assigns them, and unbind sets them back to null. A missing id makes the constructor throw. A
 * second unbind throws IllegalStateException, because the first call cleared target.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class InternalTrainerFragment_ViewBinding<T extends InternalTrainerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InternalTrainerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.internalLecturerYear = Utils.findRequiredViewAsType(source, R.id.internal_lecturer_year, "field 'internalLecturerYear'", CustomTextView.class);
    target.timeOfTeaching = Utils.findRequiredViewAsType(source, R.id.time_of_teaching, "field 'timeOfTeaching'", CustomTextView.class);
    target.honorEdit = Utils.findRequiredViewAsType(source, R.id.honor_edit, "field 'honorEdit'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the fields be cleared before target itself is set to null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.internalLecturerYear = null;
    target.timeOfTeaching = null;
    target.honorEdit = null;

    this.target = null;
  }
}
