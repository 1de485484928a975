/*
 * Attaches a SettingActivity to its layout. It stores the title text view in the activity and
 * sends taps on ten views to the activity's single onClick(View), which receives the tapped view:
 * back, personal data, change password, change phone, message, about, clear cache, app download
 * image, app share button and privacy. Each clickable view is also kept in a private field of this
 * binding so unbind can detach its listener. unbind must run at most once, and it clears the title
 * field, every listener and the target.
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

/**
 * 设置主界面的布局设置监听
 */

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can reach these views. None of them is stored on the activity.
   */
  private View goBackView;
  private View personalDataView;
  private View changePasswordView;
  private View changePhoneView;
  private View messageView;
  private View aboutView;
  private View clearCacheView;
  private View appDownloadView;
  private View appShareView;
  private View privacyView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView. A layout without the title therefore fails when the binding is created, not on
    // first use.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    goBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // handled the current one, so a rapid double tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_personal_data, "method 'onClick'");
    personalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_password, "method 'onClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_phone, "method 'onClick'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_download_img, "method 'onClick'");
    appDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_share_btn, "method 'onClick'");
    appShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Another clickable row needs a new field, a lookup and a listener here, plus a matching clear
    // in unbind. Without the clear, the view keeps a listener that refers to the activity.
    view = Utils.findRequiredView(source, R.id.setting_privacy, "method 'onClick'");
    privacyView = view;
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

    // Only the title is stored on the activity, so it is the only target field to clear.
    target.titleText = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
    personalDataView.setOnClickListener(null);
    personalDataView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    appDownloadView.setOnClickListener(null);
    appDownloadView = null;
    appShareView.setOnClickListener(null);
    appShareView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;

    // Cleared last, so a later unbind call fails the null check above instead of reaching view
    // fields that are already null.
    this.target = null;
  }
}
