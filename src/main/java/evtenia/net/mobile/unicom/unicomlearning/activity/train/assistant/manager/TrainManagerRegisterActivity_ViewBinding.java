/*
 * Connects a manager registration activity to its layout. Six views, including a text input and a
 * result layout, are assigned into the activity's fields, and three buttons forward taps to the
 * activity's onClick(View). The buttons are not handed to the activity; they stay in this binder
 * so unbind can detach them. Unbind may run once and reverses everything the constructor set.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager;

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

public class TrainManagerRegisterActivity_ViewBinding<T extends TrainManagerRegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Like the other two view fields, this one is kept only for unbind and is not assigned to the
   * activity.
   */
  private View verifyBtnView;

  private View confirmBtnView;

  private View goBackView;

  @UiThread
  public TrainManagerRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.rightUser = Utils.findRequiredViewAsType(source, R.id.right_user, "field 'rightUser'", TextView.class);
    target.wrongUser = Utils.findRequiredViewAsType(source, R.id.wrong_user, "field 'wrongUser'", TextView.class);
    target.userResultLyt = Utils.findRequiredViewAsType(source, R.id.user_result_lyt, "field 'userResultLyt'", LinearLayout.class);
    target.userHintTv = Utils.findRequiredViewAsType(source, R.id.user_hint_tv, "field 'userHintTv'", TextView.class);
    // From here on, each lookup is a click target: verify, confirm and goBack all call the same
    // handler, so the activity tells them apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.verify_btn, "method 'onClick'");
    verifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    confirmBtnView = view;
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
    // A repeated unbind throws here, before it can touch the already nulled button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.content = null;
    target.rightUser = null;
    target.wrongUser = null;
    target.userResultLyt = null;
    target.userHintTv = null;

    // Detaching the listeners drops the views' references to the captured activity before the
    // binder forgets the views.
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
