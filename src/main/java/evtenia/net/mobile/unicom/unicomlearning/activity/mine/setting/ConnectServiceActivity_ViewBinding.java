/*
 * Attaches ConnectServiceActivity's views: the constructor stores title_text in target.titleText
 * and sets a click listener on goBack that calls target.onClick(). unbind undoes both and clears
 * target, so a second unbind throws IllegalStateException.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class ConnectServiceActivity_ViewBinding<T extends ConnectServiceActivity> implements Unbinder {
  protected T target;

  private View goBackView;

  @UiThread
  public ConnectServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    goBackView = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before passing one
    // on to doClick.
    goBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared before the listener is removed and target is cleared last, so the null
    // check above catches any later call.
    target.titleText = null;

    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
