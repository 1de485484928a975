package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * Binds DiscountOverviewFragment's views; "更多" and the results link call its onClick.
 */
public class DiscountOverviewFragment_ViewBinding<T extends DiscountOverviewFragment> implements Unbinder {

    protected T target;

    private View[] clickViews;

    @UiThread
    public DiscountOverviewFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.courseContentName = Utils.findRequiredViewAsType(source, R.id.course_content_name, "field 'courseContentName'", CustomTextView.class);
        target.courseNoticesRecycler = Utils.findRequiredViewAsType(source, R.id.course_notices_recycler, "field 'courseNoticesRecycler'", NestedRecyclerView.class);
        target.layoutItem3 = Utils.findRequiredViewAsType(source, R.id.layout_item3, "field 'layoutItem3'", LinearLayout.class);
        target.course_votes_recycler = Utils.findRequiredViewAsType(source, R.id.course_votes_recycler, "field 'course_votes_recycler'", NestedRecyclerView.class);
        target.classLayout = Utils.findRequiredViewAsType(source, R.id.class_layout, "field 'classLayout'", LinearLayout.class);
        target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", CustomTextView.class);
        target.layoutItem1 = Utils.findRequiredViewAsType(source, R.id.layout_item1, "field 'layoutItem1'", LinearLayout.class);
        target.courseStartTime = Utils.findRequiredViewAsType(source, R.id.course_start_time, "field 'courseStartTime'", CustomTextView.class);
        target.updata_time = Utils.findRequiredViewAsType(source, R.id.updata_time, "field 'updata_time'", CustomTextView.class);
        target.selection_time = Utils.findRequiredViewAsType(source, R.id.selection_time, "field 'selection_time'", CustomTextView.class);
        target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
        target.notiesMore = Utils.findRequiredViewAsType(source, R.id.noties_more, "field 'notiesMore'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        clickViews = new View[] {
                Utils.findRequiredView(source, R.id.noties_more, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.catalogue_tv, "method 'onClick'")};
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
        target.courseContentName = null;
        target.courseNoticesRecycler = null;
        target.layoutItem3 = null;
        target.course_votes_recycler = null;
        target.classLayout = null;
        target.describe = null;
        target.layoutItem1 = null;
        target.courseStartTime = null;
        target.updata_time = null;
        target.selection_time = null;
        target.textView9 = null;
        target.textView2 = null;
        target.textView4 = null;
        target.notiesMore = null;
        target.nestedScrollView = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        this.target = null;
    }
}
