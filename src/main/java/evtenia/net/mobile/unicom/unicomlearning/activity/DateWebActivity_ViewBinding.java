package evtenia.net.mobile.unicom.unicomlearning.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

//绑定DateWebActivity的控件和点击事件
public class DateWebActivity_ViewBinding<T extends DateWebActivity> implements Unbinder {

    protected T target;

    private View[] clickViews;

    @UiThread
    public DateWebActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleLyt = Utils.findRequiredViewAsType(source, R.id.title_lyt, "field 'titleLyt'", RelativeLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleText'", TextView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ProgressView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", Html5Webview.class);
        clickViews = new View[] {
                Utils.findRequiredView(source, R.id.goBack, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.Refresh_btn, "method 'onClick'")};
        for (View view : clickViews) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleLyt = null;
        target.titleText = null;
        target.progressView = null;
        target.contentLayout = null;
        target.emptyLayout = null;
        target.webView = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        this.target = null;
    }
}
