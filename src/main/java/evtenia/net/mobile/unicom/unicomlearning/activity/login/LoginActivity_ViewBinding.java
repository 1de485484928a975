/*
 * Connects LoginActivity's layout to its fields and its one click handler through ButterKnife. The
 * constructor fills nine target fields from source. It sends clicks on code_img,
 * setting_server_btn, login_verify_code_btn, forgetPwd and loginSubmitBtn to the target's single
 * onClick, which has to tell them apart by the view it receives. These five clickable views are
 * kept in this binding's own fields. unbind removes their listeners, nulls every target field and
 * then clears target, after which a further unbind throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mpt.android.stv.SpannableTextView;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds a clickable view only so that unbind can reach it. They are
   * set in the constructor and stay non-null until unbind.
   */
  private View codeImgView;

  private View settingServerBtnView;

  private View loginVerifyCodeBtnView;

  private View forgetPwdView;

  private View loginSubmitBtnView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, so the layout must contain every view bound
    // here.
    view = Utils.findRequiredView(source, R.id.code_img, "field 'codeImg' and method 'onClick'");
    // castView throws unless the found view is an ImageView. The same view then also receives the
    // listener.
    target.codeImg = Utils.castView(view, R.id.code_img, "field 'codeImg'", ImageView.class);
    codeImgView = view;
    // DebouncingOnClickListener ignores repeat taps that come too close together, so a quick
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.logincodeRR = Utils.findRequiredViewAsType(source, R.id.logincode_RR, "field 'logincodeRR'", RelativeLayout.class);
    target.logincodeEdit = Utils.findRequiredViewAsType(source, R.id.logincodeEdit, "field 'logincodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setting_server_btn, "field 'settingServerBtn' and method 'onClick'");
    target.settingServerBtn = Utils.castView(view, R.id.setting_server_btn, "field 'settingServerBtn'", TextView.class);
    settingServerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_verify_code_btn, "field 'loginVerifyCodeBtn' and method 'onClick'");
    target.loginVerifyCodeBtn = Utils.castView(view, R.id.login_verify_code_btn, "field 'loginVerifyCodeBtn'", TextView.class);
    loginVerifyCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loginVerifyCodeRR = Utils.findRequiredViewAsType(source, R.id.login_verify_code_RR, "field 'loginVerifyCodeRR'", RelativeLayout.class);
    target.loginVerifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.login_verify_code_Edit, "field 'loginVerifyCodeEdit'", EditText.class);
    target.privacyCb = Utils.findRequiredViewAsType(source, R.id.privacyCb, "field 'privacyCb'", CheckBox.class);
    // SpannableTextView comes from the com.mpt.android.stv library; the lookup throws if
    // privacySpan in the layout is another class.
    target.privacySpan = Utils.findRequiredViewAsType(source, R.id.privacySpan, "field 'privacySpan'", SpannableTextView.class);
    // forgetPwd and loginSubmitBtn have no target field; they are looked up only to carry the
    // click listener.
    view = Utils.findRequiredView(source, R.id.forgetPwd, "method 'onClick'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginSubmitBtn, "method 'onClick'");
    loginSubmitBtnView = view;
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
    // Guards against a second unbind, which would otherwise hit the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target fields lets the activity drop its view references once it is unbound.
    target.codeImg = null;
    target.logincodeRR = null;
    target.logincodeEdit = null;
    target.settingServerBtn = null;
    target.loginVerifyCodeBtn = null;
    target.loginVerifyCodeRR = null;
    target.loginVerifyCodeEdit = null;
    target.privacyCb = null;
    target.privacySpan = null;

    // Each listener is removed before its field is cleared, so the view stops calling back into
    // the released target.
    codeImgView.setOnClickListener(null);
    codeImgView = null;
    settingServerBtnView.setOnClickListener(null);
    settingServerBtnView = null;
    loginVerifyCodeBtnView.setOnClickListener(null);
    loginVerifyCodeBtnView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    loginSubmitBtnView.setOnClickListener(null);
    loginSubmitBtnView = null;

    // Clearing target last arms the guard at the top of unbind for any later call.
    this.target = null;
  }
}
