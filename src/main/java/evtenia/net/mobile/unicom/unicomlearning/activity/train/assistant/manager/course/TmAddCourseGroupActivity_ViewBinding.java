/*
 * Connects TmAddCourseGroupActivity's annotated fields to views in the given source view and sends
 * goBack clicks to the activity's onClick through a debouncing listener. Each lookup is required,
 * and a missing view fails with the quoted field or method name. unbind reverses this by clearing
 * the fields and the listener, and it can run only once.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;

/**
 * @Description: TmAddCourseGroupActivity ViewBinding
 */

public class TmAddCourseGroupActivity_ViewBinding<T extends TmAddCourseGroupActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    private View goBackView;

    @UiThread
    public TmAddCourseGroupActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to have the stated type; the quoted text
        // names the field in the failure message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
        goBackView = view;
        // The debouncing listener passes the click on to target.onClick, which closes the
        // activity.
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
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleText = null;
        target.magicIndicator = null;
        target.mViewPager = null;
        target.rightText = null;

        // The listener is removed so the view no longer references the target once the bindings
        // are cleared.
        goBackView.setOnClickListener(null);
        goBackView = null;

        this.target = null;
    }
}
