/*
 * Attaches a LearningzoneFragment to its inflated layout. The constructor looks up each required
 * view in source by id and stores it in the target's fields. It also wires the two "more" text
 * views so that a click on either reaches target.onClick. unbind reverses this by nulling those
 * fields and detaching both listeners. unbind may run only once per binding, because a second call
 * finds target already cleared and throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment;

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
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class LearningzoneFragment_ViewBinding<T extends LearningzoneFragment> implements Unbinder {

    /**
     * Holds the fragment until unbind sets it to null, and that null is how unbind detects a
     * repeated call.
     */
    protected T target;

    /**
     * The noties_more view is kept here, apart from target.notiesMore, so that unbind can still
     * reach it to remove its click listener after the target field has been nulled.
     */
    private View notiesMoreView;
    private View dataMoreView;

    @UiThread
    public LearningzoneFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for the two views that need both a field and a click listener: each is looked up
        // once, cast into its field, and then given the listener.
        View view;
        target.courseContentName = Utils.findRequiredViewAsType(source, R.id.course_content_name, "field 'courseContentName'", TextView.class);
        target.courseStartTime = Utils.findRequiredViewAsType(source, R.id.course_start_time, "field 'courseStartTime'", TextView.class);
        target.classLayout = Utils.findRequiredViewAsType(source, R.id.class_layout, "field 'classLayout'", LinearLayout.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.courseDescribe = Utils.findRequiredViewAsType(source, R.id.course_describe, "field 'courseDescribe'", TextView.class);
        target.layoutItem1 = Utils.findRequiredViewAsType(source, R.id.layout_item1, "field 'layoutItem1'", LinearLayout.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
        // Looked up as a plain View first so that the same instance can be stored in
        // notiesMoreView and given the listener; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.noties_more, "field 'notiesMore' and method 'onClick'");
        target.notiesMore = Utils.castView(view, R.id.noties_more, "field 'notiesMore'", TextView.class);
        notiesMoreView = view;
        // The debouncing listener drops clicks that arrive too soon after a previous one, so a
        // quick double tap calls target.onClick once. Both listeners go to the same method, which
        // receives the clicked view p0 and can tell the two apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.courseNoticesRecycler = Utils.findRequiredViewAsType(source, R.id.course_notices_recycler, "field 'courseNoticesRecycler'", NestedRecyclerView.class);
        target.layoutItem3 = Utils.findRequiredViewAsType(source, R.id.layout_item3, "field 'layoutItem3'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.data_more, "field 'dataMore' and method 'onClick'");
        target.dataMore = Utils.castView(view, R.id.data_more, "field 'dataMore'", TextView.class);
        dataMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.courseDataRecycler = Utils.findRequiredViewAsType(source, R.id.course_data_recycler, "field 'courseDataRecycler'", NestedRecyclerView.class);
        target.layoutItem6 = Utils.findRequiredViewAsType(source, R.id.layout_item6, "field 'layoutItem6'", LinearLayout.class);
        target.trainMemberCount = Utils.findRequiredViewAsType(source, R.id.train_member_count, "field 'trainMemberCount'", TextView.class);
        target.courseStudentRecycler = Utils.findRequiredViewAsType(source, R.id.course_student_recycler, "field 'courseStudentRecycler'", NestedRecyclerView.class);
        target.layoutItem10 = Utils.findRequiredViewAsType(source, R.id.layout_item10, "field 'layoutItem10'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: target is cleared at the end of this method, so a repeat
        // call fails here with a clear message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.courseContentName = null;
        target.courseStartTime = null;
        target.classLayout = null;
        target.textView2 = null;
        target.courseDescribe = null;
        target.layoutItem1 = null;
        target.textView4 = null;
        target.notiesMore = null;
        target.courseNoticesRecycler = null;
        target.layoutItem3 = null;
        target.dataMore = null;
        target.courseDataRecycler = null;
        target.layoutItem6 = null;
        target.trainMemberCount = null;
        target.courseStudentRecycler = null;
        target.layoutItem10 = null;
        target.nestedScrollView = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that capture target and would keep the fragment reachable.
        notiesMoreView.setOnClickListener(null);
        notiesMoreView = null;
        dataMoreView.setOnClickListener(null);
        dataMoreView = null;

        this.target = null;
    }
}
