/*
 * Binds TmLectureDetailActivity's annotated fields to views found under source and routes goBack
 * clicks to its onClick; unbind reverses every assignment. findRequiredViewAsType throws if an id
 * is missing or has the wrong view type, so the layout must contain all thirteen field ids plus
 * goBack. One unbind call is allowed per binding, because target is nulled at the end and a second
 * call throws IllegalStateException.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.lecture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;

/**
 * The generic T lets a subclass of the activity reuse these bindings.
 */
public class TmLectureDetailActivity_ViewBinding<T extends TmLectureDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener that holds the target.
     */
    private View viewGoBack;

    @UiThread
    public TmLectureDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AdvViewPager.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.teacherNo = Utils.findRequiredViewAsType(source, R.id.teacherNo, "field 'teacherNo'", TextView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
        target.jobTitle = Utils.findRequiredViewAsType(source, R.id.jobTitle, "field 'jobTitle'", TextView.class);
        target.teacherType = Utils.findRequiredViewAsType(source, R.id.teacherType, "field 'teacherType'", TextView.class);
        target.userGroupName = Utils.findRequiredViewAsType(source, R.id.userGroupName, "field 'userGroupName'", TextView.class);
        target.joinWorkDate = Utils.findRequiredViewAsType(source, R.id.joinWorkDate, "field 'joinWorkDate'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.magicIndicatorLyt = Utils.findRequiredViewAsType(source, R.id.magic_indicator_lyt, "field 'magicIndicatorLyt'", LinearLayout.class);
        // Looked up untyped because only a click listener is attached; the description names the
        // method in the error thrown if the id is absent.
        view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
        viewGoBack = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
        // posts, so a fast double tap calls onClick once.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.magicIndicator1 = null;
        target.viewPager = null;
        target.titleText = null;
        target.name = null;
        target.teacherNo = null;
        target.sex = null;
        target.jobTitle = null;
        target.teacherType = null;
        target.userGroupName = null;
        target.joinWorkDate = null;
        target.email = null;
        target.phone = null;
        target.magicIndicatorLyt = null;

        // Clearing the listener drops the anonymous class's reference to target, so the view no
        // longer keeps the activity reachable.
        viewGoBack.setOnClickListener(null);
        viewGoBack = null;

        // With target null, any later unbind call fails the guard above.
        this.target = null;
    }
}
