/*
 * Connects MakeSpeechActivity's annotated fields to views found in the source view, and sends
 * clicks on title_right and back to the activity's onClick. The constructor fills every field and
 * sets the two click listeners. unbind nulls the fields, removes the listeners and drops the
 * target. A required view that is missing or of the wrong type makes Utils throw. A second unbind
 * throws IllegalStateException.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.microlecture;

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

public class MakeSpeechActivity_ViewBinding<T extends MakeSpeechActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listeners from these two views.
   */
  private View titleRightView;
  private View backView;

  @UiThread
  public MakeSpeechActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.meseage_layout = Utils.findRequiredViewAsType(source, R.id.meseage_layout, "field 'meseage_layout'", LinearLayout.class);
    target.edit_layout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'edit_layout'", LinearLayout.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    target.meseage_text = Utils.findRequiredViewAsType(source, R.id.meseage_text, "field 'meseage_text'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    View titleRight;
    // The description string names the field and method, and appears in the error if the view is
    // missing or of the wrong type.
    titleRight = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = Utils.castView(titleRight, R.id.title_right, "field 'title_right'", TextView.class);
    titleRightView = titleRight;
    // DebouncingOnClickListener ignores a further click that arrives immediately after one has
    // just been handled.
    titleRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View back;
    // The back view fills the picture_left_back field, whose name differs from the view id.
    back = Utils.findRequiredView(source, R.id.back, "field 'picture_left_back' and method 'onClick'");
    target.picture_left_back = Utils.castView(back, R.id.back, "field 'picture_left_back'", LinearLayout.class);
    backView = back;
    back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call fails here instead of touching
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.meseage_layout = null;
    target.edit_layout = null;
    target.edit_text = null;
    target.meseage_text = null;
    target.title_tv = null;
    target.title_right = null;
    target.picture_left_back = null;

    // Removing the listeners means the views no longer hold a reference to the activity through
    // these callbacks.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
