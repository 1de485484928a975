/*
 * Binds a CommonFillInActivity to its layout and forwards clicks. The right_icon view is stored on
 * the activity as an ImageButton and also given a debounced listener. Four more views are stored
 * as fields only, and goBack only gets a listener. Both listeners call the activity's onClick with
 * the clicked view, and unbind clears the five fields, both listeners and then target.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class CommonFillInActivity_ViewBinding<T extends CommonFillInActivity> implements Unbinder {
  protected T target;

  private View rightIconView;

  private View goBackView;

  @UiThread
  public CommonFillInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // right_icon is both a field and a click source, so it is found once as a plain View and then
    // cast; the description names both uses, so an error for a missing id covers both.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onClick'");
    // castView throws if right_icon in the layout is not an ImageButton.
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageButton.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // maxNum, inputEdit, baseTitleLeftIcon and titleText are stored without listeners.
    target.maxNum = Utils.findRequiredViewAsType(source, R.id.max_num, "field 'maxNum'", TextView.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", EditText.class);
    target.baseTitleLeftIcon = Utils.findRequiredViewAsType(source, R.id.base_title_left_icon, "field 'baseTitleLeftIcon'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // goBack has no field on the activity and is kept in goBackView only for unbind.
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightIcon = null;
    target.maxNum = null;
    target.inputEdit = null;
    target.baseTitleLeftIcon = null;
    target.titleText = null;

    // Detaching both listeners releases the captured target; the fields are nulled right after so
    // a later call cannot reach them.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
