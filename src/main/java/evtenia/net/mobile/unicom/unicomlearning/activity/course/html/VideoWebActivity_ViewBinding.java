package evtenia.net.mobile.unicom.unicomlearning.activity.course.html;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

//绑定VideoWebActivity的控件和返回点击
public class VideoWebActivity_ViewBinding<T extends VideoWebActivity> implements Unbinder {

    protected T target;

    private View backLyt;

    @UiThread
    public VideoWebActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressView.class);
        target.titleLyt = Utils.findRequiredViewAsType(source, R.id.title_lyt, "field 'titleLyt'", RelativeLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        backLyt = Utils.findRequiredView(source, R.id.back_lyt, "method 'onClick'");
        backLyt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.progressView = null;
        target.titleLyt = null;
        target.titleText = null;
        backLyt.setOnClickListener(null);
        backLyt = null;
        this.target = null;
    }
}
