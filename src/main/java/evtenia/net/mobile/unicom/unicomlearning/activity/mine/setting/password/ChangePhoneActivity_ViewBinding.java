/*
 * Binds a ChangePhoneActivity to its layout. It stores the title and the verify button in the
 * activity and sends taps on the verify button and the back button to its onClick(View). unbind
 * clears both fields and both listeners, and it throws if run a second time.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

/**
 * 修改手机号页面控件的布局设置监听
 */

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  protected T target;

  private View verifyBtnView;
  private View goBackView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The verify view is found once and then cast to TextView, so the activity's verifyBtn field
    // and the click target are the same view.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.verifyBtn = null;

    // The listener is cleared through the kept reference, because target.verifyBtn was already set
    // to null just above.
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
