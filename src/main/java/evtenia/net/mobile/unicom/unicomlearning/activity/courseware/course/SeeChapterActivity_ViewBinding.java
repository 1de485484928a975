/*
 * Binds the views of a SeeChapterActivity layout into the target's fields and sends clicks on
 * edit_tv, back and title_right to target.onClick through debouncing listeners. The constructor
 * does all the lookups at once, and each one is a required lookup, so an id missing from source
 * makes ButterKnife throw. unbind nulls every bound field, detaches the three click listeners and
 * clears target. Calling unbind a second time throws IllegalStateException.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

public class SeeChapterActivity_ViewBinding<T extends SeeChapterActivity> implements Unbinder {
    /**
     * Set to null by unbind, and that null is the marker for cleared bindings.
     */
    protected T target;

    /**
     * These three views are kept only so that unbind can remove their click listeners.
     */
    private View editTvView;
    private View backView;
    private View titleRightView;

    @UiThread
    public SeeChapterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", TextView.class);
        // The raw view is looked up and cast in separate steps because the uncast view is also
        // needed to attach a listener and to store it for unbind.
        view = Utils.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onClick'");
        target.editTv = Utils.castView(view, R.id.edit_tv, "field 'editTv'", TextView.class);
        editTvView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives too soon after the
        // previous one, so quick repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The fields from here to the end need only lookups, with no listener.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleRefresh = Utils.findRequiredViewAsType(source, R.id.title_refresh, "field 'titleRefresh'", ImageView.class);
        target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.tightTextLayout = Utils.findRequiredViewAsType(source, R.id.tight_text_layout, "field 'tightTextLayout'", LinearLayout.class);
        target.toolbarTpye1 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbarTpye1'", LinearLayout.class);
        target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
        target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", Html5Webview.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.typeImg = null;
        target.editTv = null;
        target.back = null;
        target.titleTv = null;
        target.titleRefresh = null;
        target.titleRightText = null;
        target.titleRight = null;
        target.screenLayout = null;
        target.rightTv = null;
        target.tightTextLayout = null;
        target.toolbarTpye1 = null;
        target.toolbarMain = null;
        target.llType1 = null;
        target.webView = null;
        target.progressView = null;

        // Detaches the anonymous listeners, which capture target, so the views no longer call into
        // or reference the activity.
        editTvView.setOnClickListener(null);
        editTvView = null;
        backView.setOnClickListener(null);
        backView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;


        // Clearing target last makes any later call to unbind hit the guard above.
        this.target = null;
    }
}
