/*
 * Connects TmAddFaceCourseEditActivity's fields and back button to the views of its inflated
 * layout, and releases them again. The constructor looks up each view by id, sets the activity
 * field and attaches a click listener that calls the activity's onClick. unbind nulls those fields
 * and detaches the listener. A second call to unbind throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager;

public class TmAddFaceCourseEditActivity_ViewBinding<T extends TmAddFaceCourseEditActivity> implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses null to detect a repeated call.
     */
    protected T target;

    /**
     * Kept so unbind can remove the listener it attached.
     */
    private View goBackView;

    @UiThread
    public TmAddFaceCourseEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout without these views fails at bind time.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", IndexViewPager.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
        goBackView = view;
        // The debouncing listener drops clicks that follow too closely, so a double tap on back
        // calls onClick once.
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
        // Guards against a second unbind, after target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleText = null;
        target.magicIndicator = null;
        target.mViewPager = null;
        target.rightText = null;

        goBackView.setOnClickListener(null);
        goBackView = null;

        this.target = null;
    }
}
