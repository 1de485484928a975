package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

import evtenia.net.mobile.unicom.unicomlearning.R;

/**
 * Binds the exam page's title, web view and progress bar; the progress bar's click goes to
 * onClick(), which asks before leaving.
 */
public class ExamDetailWebActivity_ViewBinding<T extends ExamDetailWebActivity> implements Unbinder {
  protected T target;

  private View viewProgressView;

  @UiThread
  public ExamDetailWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", Html5Webview.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressView.class);
    view = Utils.findRequiredView(source, R.id.progressView, "method 'onClick'");
    viewProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.webView = null;
    target.progressView = null;

    viewProgressView.setOnClickListener(null);
    viewProgressView = null;

    this.target = null;
  }
}
