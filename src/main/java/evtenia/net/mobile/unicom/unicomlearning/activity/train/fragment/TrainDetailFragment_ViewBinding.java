/*
 * Looks up the views of a train detail fragment's layout, stores them in the fragment's fields,
 * and routes taps on ten of those views to the fragment's single onClick(View) method. The
 * constructor does all the binding from a root view that must already hold every listed id.
 * unbind() later clears the same fields and listeners. The two steps share the target reference
 * and the ten remembered clickable views, so unbind must follow exactly one successful
 * construction. A second unbind call throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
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
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * Implements butterknife's Unbinder for TrainDetailFragment or any subclass of it (T). It owns
 * only the references it stores; the views themselves belong to the layout passed in as source.
 */
public class TrainDetailFragment_ViewBinding<T extends TrainDetailFragment> implements Unbinder {
    /**
     * The fragment being bound. It stays non-null from construction until unbind, and unbind uses
     * null here to detect a repeated call.
     */
    protected T target;
    /**
     * These ten fields keep the views that got click listeners, so unbind can detach the
     * listeners. For nine of them the fragment also holds a field, but the fragment's copy is
     * nulled first and cannot be used for that. The refresh view has no fragment field at all.
     */
    private View catalogueView;
    private View notiesMoreView;
    private View scheduleMoreView;
    private View caseMoreView;
    private View dataMoreView;
    private View showCaseMoreView;
    private View classDataMoreView;
    private View studentMoreView;
    private View pictureMoreView;
    private View conditionsRefreshView;

    @UiThread
    public TrainDetailFragment_ViewBinding(final T target, View source) {
        // Stored only for unbind. The click listeners below capture the final parameter, not this
        // field, so clearing the field does not stop them from reaching the fragment.
        this.target = target;

        // The id and the field name can differ, for example show_month_view fills
        // textViewMonthDisplay and calendar_view fills monthPager. Renaming either side means
        // changing both the id and the description text.
        target.courseContentName = Utils.findRequiredViewAsType(source, R.id.course_content_name, "field 'courseContentName'", TextView.class);
        target.courseStartTime = Utils.findRequiredViewAsType(source, R.id.course_start_time, "field 'courseStartTime'", TextView.class);
        target.classLayout = Utils.findRequiredViewAsType(source, R.id.class_layout, "field 'classLayout'", LinearLayout.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.courseDescribe = Utils.findRequiredViewAsType(source, R.id.course_describe, "field 'courseDescribe'", TextView.class);
        // All the list sections of the page are bound as NestedRecyclerView, including
        // classPicture, whose name does not say it is a list. A layout that declares one of these
        // ids with another view class fails the type check.
        target.courseDataRecycler = Utils.findRequiredViewAsType(source, R.id.course_data_recycler, "field 'courseDataRecycler'", NestedRecyclerView.class);
        target.courseCaseRecycler = Utils.findRequiredViewAsType(source, R.id.course_case_recycler, "field 'courseCaseRecycler'", NestedRecyclerView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
        target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
        target.classDataRecycler = Utils.findRequiredViewAsType(source, R.id.class_data_recycler, "field 'classDataRecycler'", NestedRecyclerView.class);
        target.classPicture = Utils.findRequiredViewAsType(source, R.id.class_picture, "field 'classPicture'", NestedRecyclerView.class);
        target.courseStudentRecycler = Utils.findRequiredViewAsType(source, R.id.course_student_recycler, "field 'courseStudentRecycler'", NestedRecyclerView.class);
        target.courseRelatedRecycler = Utils.findRequiredViewAsType(source, R.id.course_related_recycler, "field 'courseRelatedRecycler'", NestedRecyclerView.class);
        target.courseScheduleRecycler = Utils.findRequiredViewAsType(source, R.id.course_schedule_recycler, "field 'courseScheduleRecycler'", NestedRecyclerView.class);
        target.courseNoticesRecycler = Utils.findRequiredViewAsType(source, R.id.course_notices_recycler, "field 'courseNoticesRecycler'", NestedRecyclerView.class);
        target.completion_recycler = Utils.findRequiredViewAsType(source, R.id.completion_recycler, "field 'completion_recycler'", NestedRecyclerView.class);
        target.textViewMonthDisplay = Utils.findRequiredViewAsType(source, R.id.show_month_view, "field 'textViewMonthDisplay'", TextView.class);
        target.textViewYearDisplay = Utils.findRequiredViewAsType(source, R.id.show_year_view, "field 'textViewYearDisplay'", TextView.class);
        target.chooseDateView = Utils.findRequiredViewAsType(source, R.id.choose_date_view, "field 'chooseDateView'", LinearLayout.class);
        target.backToday = Utils.findRequiredViewAsType(source, R.id.back_today_button, "field 'backToday'", TextView.class);
        target.scrollSwitch = Utils.findRequiredViewAsType(source, R.id.scroll_switch, "field 'scrollSwitch'", TextView.class);
        target.themeSwitch = Utils.findRequiredViewAsType(source, R.id.theme_switch, "field 'themeSwitch'", TextView.class);
        target.nextMonthBtn = Utils.findRequiredViewAsType(source, R.id.next_month, "field 'nextMonthBtn'", ImageView.class);
        target.lastMonthBtn = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'lastMonthBtn'", ImageView.class);
        target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", MyLinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        View view;
        // Views that need both a field and a listener are found once and then cast. The same
        // instance gets the field and the listener, and the description mentions the method so a
        // missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.catalogue_tv, "field 'catalogueTv' and method 'onClick'");
        target.catalogueTv = Utils.castView(view, R.id.catalogue_tv, "field 'catalogueTv'", TextView.class);
        catalogueView = view;
        // The debouncing base class runs doClick only while its shared enabled flag is on. It
        // turns the flag off for each accepted click and posts a task to turn it back on. As a
        // result, a second tap that arrives before that post runs is dropped, even on a different
        // one of these buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each of the ten listeners calls the same fragment method with the tapped view.
                // The fragment has to tell them apart, for example by v.getId() against
                // R.id.catalogue_tv or R.id.noties_more.
                target.onClick(v);
            }
        });
        target.layoutItem1 = Utils.findRequiredViewAsType(source, R.id.layout_item1, "field 'layoutItem1'", LinearLayout.class);
        target.layoutItem4 = Utils.findRequiredViewAsType(source, R.id.layout_item4, "field 'layoutItem4'", LinearLayout.class);
        target.layoutItem5 = Utils.findRequiredViewAsType(source, R.id.layout_item5, "field 'layoutItem5'", LinearLayout.class);
        target.layoutItem6 = Utils.findRequiredViewAsType(source, R.id.layout_item6, "field 'layoutItem6'", LinearLayout.class);
        target.layoutItem7 = Utils.findRequiredViewAsType(source, R.id.layout_item7, "field 'layoutItem7'", LinearLayout.class);
        target.layoutItem8 = Utils.findRequiredViewAsType(source, R.id.layout_item8, "field 'layoutItem8'", LinearLayout.class);
        target.layoutItem9 = Utils.findRequiredViewAsType(source, R.id.layout_item9, "field 'layoutItem9'", LinearLayout.class);
        target.layoutItem10 = Utils.findRequiredViewAsType(source, R.id.layout_item10, "field 'layoutItem10'", LinearLayout.class);
        target.layoutItem11 = Utils.findRequiredViewAsType(source, R.id.layout_item11, "field 'layoutItem11'", LinearLayout.class);
        target.trainMemberCount = Utils.findRequiredViewAsType(source, R.id.train_member_count, "field 'trainMemberCount'", TextView.class);
        // This pattern repeats with view1 through view9. Each local goes into its matching
        // remembered field, so unbind can reach it after the constructor returns.
        View view1;
        view1 = Utils.findRequiredView(source, R.id.noties_more, "field 'notiesMore' and method 'onClick'");
        target.notiesMore = Utils.castView(view1, R.id.noties_more, "field 'notiesMore'", TextView.class);
        notiesMoreView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.calendarText = Utils.findRequiredViewAsType(source, R.id.calendar_text, "field 'calendarText'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.schedule_more, "field 'scheduleMore' and method 'onClick'");
        target.scheduleMore = Utils.castView(view2, R.id.schedule_more, "field 'scheduleMore'", TextView.class);
        scheduleMoreView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.case_more, "field 'caseMore' and method 'onClick'");
        target.caseMore = Utils.castView(view3, R.id.case_more, "field 'caseMore'", TextView.class);
        caseMoreView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4;
        view4 = Utils.findRequiredView(source, R.id.data_more, "field 'dataMore' and method 'onClick'");
        target.dataMore = Utils.castView(view4, R.id.data_more, "field 'dataMore'", TextView.class);
        dataMoreView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5;
        view5 = Utils.findRequiredView(source, R.id.show_case_more, "field 'showCaseMore' and method 'onClick'");
        target.showCaseMore = Utils.castView(view5, R.id.show_case_more, "field 'showCaseMore'", TextView.class);
        showCaseMoreView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6;
        view6 = Utils.findRequiredView(source, R.id.class_data_more, "field 'classDataMore' and method 'onClick'");
        target.classDataMore = Utils.castView(view6, R.id.class_data_more, "field 'classDataMore'", TextView.class);
        classDataMoreView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound under the ids spelled as they stand, comoletion_toptv and comoletion_bottomtv.
        // Changing the spelling in only the layout or only here makes the lookup throw.
        target.comoletion_toptv = Utils.findRequiredViewAsType(source, R.id.comoletion_toptv, "field 'comoletion_toptv'", TextView.class);
        target.comoletion_bottomtv = Utils.findRequiredViewAsType(source, R.id.comoletion_bottomtv, "field 'comoletion_bottomtv'", TextView.class);
        View view7;
        view7 = Utils.findRequiredView(source, R.id.student_more, "field 'student_more' and method 'onClick'");
        target.student_more = Utils.castView(view7, R.id.student_more, "field 'student_more'", TextView.class);
        studentMoreView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view8;
        view8 = Utils.findRequiredView(source, R.id.picture_more, "field 'picture_more' and method 'onClick'");
        target.picture_more = Utils.castView(view8, R.id.picture_more, "field 'picture_more'", TextView.class);
        pictureMoreView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sumPeriod = Utils.findRequiredViewAsType(source, R.id.sumPeriod, "field 'sumPeriod'", TextView.class);
        target.sumAcquiredPeriod = Utils.findRequiredViewAsType(source, R.id.sumAcquiredPeriod, "field 'sumAcquiredPeriod'", TextView.class);
        target.itemTrainSchedule = Utils.findRequiredViewAsType(source, R.id.item_train_schedule, "field 'itemTrainSchedule'", LinearLayout.class);
        target.itemTrainNotice = Utils.findRequiredViewAsType(source, R.id.item_train_notice, "field 'itemTrainNotice'", LinearLayout.class);
        View view9;
        // The refresh control is bound for its click only. The description names just the method,
        // and the fragment never receives a reference to this view.
        view9 = Utils.findRequiredView(source, R.id.conditions_refresh_tv, "method 'onClick'");
        conditionsRefreshView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Subclasses that override this must call super so these fields and listeners are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local so the check and all the writes below use one value. The
        // field itself is cleared only at the very end.
        T target = this.target;
        // This null check is the only state test. A second call finds the null left by the last
        // line and throws here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls the same fragment fields the constructor filled, so the fragment stops holding
        // views of a layout it may no longer show. Any fragment code that reads these fields after
        // unbind gets null.
        target.courseContentName = null;
        target.courseStartTime = null;
        target.classLayout = null;
        target.textView2 = null;
        target.courseDescribe = null;
        target.courseDataRecycler = null;
        target.courseCaseRecycler = null;
        target.textView4 = null;
        target.textView5 = null;
        target.classDataRecycler = null;
        target.classPicture = null;
        target.courseStudentRecycler = null;
        target.courseRelatedRecycler = null;
        target.courseScheduleRecycler = null;
        target.courseNoticesRecycler = null;
        target.completion_recycler = null;
        target.textViewMonthDisplay = null;
        target.textViewYearDisplay = null;
        target.chooseDateView = null;
        target.backToday = null;
        target.scrollSwitch = null;
        target.themeSwitch = null;
        target.nextMonthBtn = null;
        target.lastMonthBtn = null;
        target.monthPager = null;
        target.content = null;
        target.calendarLayout = null;
        target.nestedScrollView = null;
        // The nine clickable views that also have fragment fields are nulled along with the rest.
        // The refresh view has no fragment field and appears only in the listener section below.
        target.catalogueTv = null;
        target.layoutItem1 = null;
        target.layoutItem4 = null;
        target.layoutItem5 = null;
        target.layoutItem6 = null;
        target.layoutItem7 = null;
        target.layoutItem8 = null;
        target.layoutItem9 = null;
        target.layoutItem10 = null;
        target.layoutItem11 = null;
        target.trainMemberCount = null;
        target.notiesMore = null;
        target.calendarText = null;
        target.scheduleMore = null;
        target.caseMore = null;
        target.dataMore = null;
        target.showCaseMore = null;
        target.classDataMore = null;
        target.comoletion_toptv = null;
        target.comoletion_bottomtv = null;
        target.student_more = null;
        target.picture_more = null;
        target.sumPeriod = null;
        target.sumAcquiredPeriod = null;
        target.itemTrainSchedule = null;
        target.itemTrainNotice = null;

        // The listeners hold the fragment through their captured parameter. Removing them keeps a
        // view that outlives this binding from calling into the fragment. Each remembered view is
        // dereferenced without a check, so this assumes the constructor finished, which is also
        // the only way target can be non-null.
        catalogueView.setOnClickListener(null);
        catalogueView = null;
        notiesMoreView.setOnClickListener(null);
        notiesMoreView = null;
        scheduleMoreView.setOnClickListener(null);
        scheduleMoreView = null;
        caseMoreView.setOnClickListener(null);
        caseMoreView = null;
        dataMoreView.setOnClickListener(null);
        dataMoreView = null;
        showCaseMoreView.setOnClickListener(null);
        showCaseMoreView = null;
        classDataMoreView.setOnClickListener(null);
        classDataMoreView = null;
        studentMoreView.setOnClickListener(null);
        studentMoreView = null;
        pictureMoreView.setOnClickListener(null);
        pictureMoreView = null;
        conditionsRefreshView.setOnClickListener(null);
        conditionsRefreshView = null;

        // Cleared last, after every field and listener is released. From here on, the check at the
        // top of unbind throws for any further call.
        this.target = null;
    }
}
