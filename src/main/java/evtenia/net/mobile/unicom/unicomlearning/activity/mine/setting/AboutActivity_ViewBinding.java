/*
 * Binds an AboutActivity to its layout. It fills the activity's left title icon, title and about
 * text fields from the source view, and it sends taps on the contact-service view to the
 * activity's no-argument onClick. unbind clears those fields and that listener, and it throws if
 * the binding was already cleared.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

/**
 * 关于界面的布局设置监听
 */

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View contactServiceView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.base_title_left_icon = Utils.findRequiredViewAsType(source, R.id.base_title_left_icon, "field 'base_title_left_icon'", ImageView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.about_text = Utils.findRequiredViewAsType(source, R.id.about_text, "field 'about_text'", TextView.class);
    // This view only needs a listener, so it is kept in contactServiceView for unbind rather than
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.contact_service, "method 'onClick'");
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because this activity's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.base_title_left_icon = null;
    target.title_text = null;
    target.about_text = null;

    contactServiceView.setOnClickListener(null);
    contactServiceView = null;

    this.target = null;
  }
}
