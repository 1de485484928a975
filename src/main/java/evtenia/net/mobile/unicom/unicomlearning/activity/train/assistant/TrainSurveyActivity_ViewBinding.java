/*
 * Binds the survey activity's title text view and back control from a given root view, routes back
 * taps to the activity's no-argument onClick, and undoes both in unbind. The constructor must run
 * first, and unbind may run once: it clears the activity's field, detaches the listener and drops
 * the activity.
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

public class TrainSurveyActivity_ViewBinding<T extends TrainSurveyActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public TrainSurveyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    // A second unbind finds target already null and fails here, rather than dereferencing the
    // nulled backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
