/*
 * Finds nine views in an already inflated WebViewActivity layout, stores each in the activity's
 * matching field, and sends taps on the back view to the activity's onClick. unbind later nulls
 * those fields and removes the listener. The constructor needs the layout to be present, and
 * unbind may run only once, because a second call throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

//绑定WebViewActivity的控件和点击事件
public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {

    protected T target;

    /**
     * Kept so that unbind can still remove the click listener after the activity's own back field
     * has been nulled.
     */
    private View backView;

    @UiThread
    public WebViewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException that names the quoted field if the id is
        // missing or the view has another class, so a layout without one of these ids fails here
        // at bind time.
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", Html5Webview.class);
        View back = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(back, R.id.back, "field 'back'",
            LinearLayout.class);
        backView = back;
        // The debounced listener ignores a quick repeat tap. The activity gets the tapped view and
        // has to tell clicks apart by its id.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.tightTextLayout = Utils.findRequiredViewAsType(source, R.id.tight_text_layout, "field 'tightTextLayout'", LinearLayout.class);
        target.toolbarTpye1 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbarTpye1'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.progressView = null;
        target.webView = null;
        target.back = null;
        target.titleTv = null;
        target.titleRight = null;
        target.screenLayout = null;
        target.rightTv = null;
        target.tightTextLayout = null;
        target.toolbarTpye1 = null;

        // Removing the listener drops the anonymous class's hold on the activity, so the view no
        // longer keeps the activity reachable.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
