/*
 * Binds the title text view of a TrainResourceGroupActivity and routes debounced taps on the back
 * view to its no-argument onClick. unbind nulls the field, detaches that listener and clears
 * target, and throws if run twice.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class TrainResourceGroupActivity_ViewBinding<T extends TrainResourceGroupActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  @UiThread
  public TrainResourceGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // The listener holds the final target, so unbind must detach it; the tapped view is not passed
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
