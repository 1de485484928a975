/*
 * Binds the title, the web view, the progress view and three text views for date, category and
 * heading to the activity's fields, and makes the back view call the activity's onClick. Each
 * lookup must succeed, or construction stops with an exception that carries the quoted
 * description. unbind clears the six fields, detaches the back listener and drops the target;
 * calling it again throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

public class InformationDetailWebActivity_ViewBinding<T extends InformationDetailWebActivity> implements Unbinder {
  protected T bindingTarget;

  private View goBackView;

  @UiThread
  public InformationDetailWebActivity_ViewBinding(final T target, View source) {
    this.bindingTarget = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", Html5Webview.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'infoTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This handler calls the no-argument onClick, so the activity is not told which view was
        // tapped. Back is the only view wired to it.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.bindingTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.webView = null;
    target.progressView = null;
    target.startDate = null;
    target.category = null;
    target.infoTitle = null;

    // goBackView is non-null here because the constructor sets it before the target can be
    // unbound.
    goBackView.setOnClickListener(null);
    goBackView = null;

    this.bindingTarget = null;
  }
}
