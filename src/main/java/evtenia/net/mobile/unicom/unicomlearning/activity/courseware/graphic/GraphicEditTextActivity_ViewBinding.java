/*
 * Binds the graphic text editor's title texts, edit field and two clickable layouts to the target
 * activity. Taps on the screen layout and on back both go to the same onClick(View), which
 * receives the tapped view. Each clickable view is held in a private field as well as on the
 * target so unbind can remove its listener. unbind may run once and clears five fields, two
 * listeners and then the target.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.graphic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

/**
 * 图文编辑
 */


public class GraphicEditTextActivity_ViewBinding<T extends GraphicEditTextActivity> implements Unbinder {
  protected T target;

  private View screenLayoutView;

  private View backView;

  @UiThread
  public GraphicEditTextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // screen_layout is both a field and a click source; the passed view lets onClick tell its taps
    // apart from back taps.
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screen_layout' and method 'onClick'");
    target.screen_layout = Utils.castView(view, R.id.screen_layout, "field 'screen_layout'", LinearLayout.class);
    screenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // edit_text gets no listener, so it is not tracked for unbind.
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already cleared, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_right = null;
    target.title_tv = null;
    target.screen_layout = null;
    target.back = null;
    target.edit_text = null;

    // Listeners are removed after the fields so clicks can no longer reach onClick once its views
    // are nulled.
    screenLayoutView.setOnClickListener(null);
    screenLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
