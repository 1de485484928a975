/*
 * Generated ButterKnife binder that fills the five view fields of a SubjectNewsWebActivity from a
 * root view and routes clicks on goBack and the refresh button to its onClick. The constructor
 * binds everything and unbind clears it again; the two click views are kept in fields so that
 * unbind can detach their listeners.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject;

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

public class SubjectNewsWebActivity_ViewBinding<T extends SubjectNewsWebActivity> implements Unbinder {
    protected T target;

    private View refreshBtnView;

    private View goBackView;

    @UiThread
    public SubjectNewsWebActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", Html5Webview.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
        goBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.Refresh_btn, "method 'onClick'");
        refreshBtnView = view;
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
        // A second unbind throws, because the first call set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleText = null;
        target.webView = null;
        target.progressView = null;
        target.contentLayout = null;
        target.emptyLayout = null;

        // Listeners are removed before the views are dropped so that neither view keeps holding
        // the activity through its anonymous listener.
        goBackView.setOnClickListener(null);
        goBackView = null;
        refreshBtnView.setOnClickListener(null);
        refreshBtnView = null;

        this.target = null;
    }

}
