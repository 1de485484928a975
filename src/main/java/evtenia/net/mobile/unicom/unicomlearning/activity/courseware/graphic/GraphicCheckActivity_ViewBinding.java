/*
 * Binds the graphic check screen's title texts, header layouts and web view to the target
 * activity. Clicks on the back layout go to the target's onClick(View). That layout is the only
 * view given a listener, and backView keeps it so unbind can remove the listener. unbind runs
 * once: it nulls six fields, detaches the listener and releases the target.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.graphic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

/**
 * 图文
 *
 * */

public class GraphicCheckActivity_ViewBinding<T extends GraphicCheckActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public GraphicCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Lookup and cast are separate so the listener is set on the same view that was just checked
    // as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", RelativeLayout.class);
    // The web view is bound like the other fields, and binding fails if the layout lacks webView
    // or gives it another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_right_text = null;
    target.titleTv = null;
    target.back = null;
    target.screenLayout = null;
    target.title_right = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
