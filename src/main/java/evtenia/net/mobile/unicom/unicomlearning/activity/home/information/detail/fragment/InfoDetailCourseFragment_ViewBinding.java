/*
 * Binds nine text views of the course fragment (name, code, duration, language, time, type,
 * category, description and knowledge) into its fields, with no click handling. Lookups run
 * against the passed source view, so source must be a view whose hierarchy holds all nine ids.
 * unbind nulls all nine fields and then the target, so a second call throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class InfoDetailCourseFragment_ViewBinding<T extends InfoDetailCourseFragment> implements Unbinder {
  protected T bindingTarget;

  @UiThread
  public InfoDetailCourseFragment_ViewBinding(T target, View source) {
    this.bindingTarget = target;

    // Every lookup is required: if any id is absent from source, construction throws at that field
    // and the fields after it stay unset.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.knowledge = Utils.findRequiredViewAsType(source, R.id.knowledge, "field 'knowledge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.bindingTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.code = null;
    target.duration = null;
    target.language = null;
    target.time = null;
    target.type = null;
    target.category = null;
    target.description = null;
    target.knowledge = null;

    // Clearing the target last lets the null check above catch any later call.
    this.bindingTarget = null;
  }
}
