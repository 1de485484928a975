/*
 * Connects TrainSignActivity's view fields and back button to the inflated layout and later
 * disconnects them. The constructor looks up each required view by id, checks its type and stores
 * it in the target's field, then wraps the goBack click in a debounced listener that calls
 * target.onClick(). unbind clears every field it set and the back button's listener, and it may
 * run only once per binding.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.MyLinearLayout;

public class TrainSignActivity_ViewBinding<T extends TrainSignActivity> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener added to it.
     */
    private View goBackView;

    @UiThread
    public TrainSignActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in the message, if the id is missing from the
        // layout or the view has another type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTv'", TextView.class);
        target.nextMonthBtn = Utils.findRequiredViewAsType(source, R.id.next_month, "field 'nextMonthBtn'", ImageView.class);
        target.lastMonthBtn = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'lastMonthBtn'", ImageView.class);
        target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
        target.textViewMonthDisplay = Utils.findRequiredViewAsType(source, R.id.show_month_view, "field 'textViewMonthDisplay'", TextView.class);
        target.textViewYearDisplay = Utils.findRequiredViewAsType(source, R.id.show_year_view, "field 'textViewYearDisplay'", TextView.class);
        target.chooseDateView = Utils.findRequiredViewAsType(source, R.id.choose_date_view, "field 'chooseDateView'", LinearLayout.class);
        target.backToday = Utils.findRequiredViewAsType(source, R.id.back_today_button, "field 'backToday'", TextView.class);
        target.scrollSwitch = Utils.findRequiredViewAsType(source, R.id.scroll_switch, "field 'scrollSwitch'", TextView.class);
        target.themeSwitch = Utils.findRequiredViewAsType(source, R.id.theme_switch, "field 'themeSwitch'", TextView.class);
        target.calendarText = Utils.findRequiredViewAsType(source, R.id.calendar_text, "field 'calendarText'", TextView.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", MyLinearLayout.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.calendarLytTitle = Utils.findRequiredViewAsType(source, R.id.calendar_lyt_title, "field 'calendarLytTitle'", TextView.class);
        View view;
        // goBack has no field in the activity; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
        goBackView = view;
        // Debounced so a burst of rapid taps triggers a single finish call.
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTv = null;
        target.nextMonthBtn = null;
        target.lastMonthBtn = null;
        target.monthPager = null;
        target.textViewMonthDisplay = null;
        target.textViewYearDisplay = null;
        target.chooseDateView = null;
        target.backToday = null;
        target.scrollSwitch = null;
        target.themeSwitch = null;
        target.calendarText = null;
        target.calendarLayout = null;
        target.rightText = null;
        target.calendarLytTitle = null;

        // The listener is removed so the view no longer refers back to the activity.
        goBackView.setOnClickListener(null);
        goBackView = null;

        this.target = null;
    }
}
