/*
 * Binds ForgetPasswordActivity's views with ButterKnife. The constructor fills titleText and
 * verifyBtn on the target and sends clicks on verify_btn and goBack to the target's onClick.
 * unbind undoes all of this. Clicks pass through DebouncingOnClickListener, which ignores rapid
 * repeat taps.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  private View verifyBtnView;

  private View goBackView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // findRequiredView throws if source lacks this id; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'onClick'");
    target.verifyBtn = Utils.castView(view, R.id.verify_btn, "field 'verifyBtn'", TextView.class);
    verifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    // goBack has no field on the target, so this binding keeps the only reference that unbind uses
    // to detach its listener.
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.verifyBtn = null;

    // Detaching each listener stops later taps from calling into the released target.
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
