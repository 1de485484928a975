/*
 * Wires a fragment's views to its fields and routes taps on its four "more" text views to the
 * fragment's single onClick(View) handler. The constructor looks up each view by id in the given
 * root view and keeps its own reference to each clickable view. Each lookup fails with a message
 * naming the field if the view is absent or of the wrong type. unbind() reverses this: it nulls
 * the fragment's fields, removes the click listeners through the kept references and clears the
 * target, so it can succeed only once per binding.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.MyRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class ExternalResourcesFragment_ViewBinding<T extends ExternalResourcesFragment> implements Unbinder {
    /**
     * Fragment being bound; unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    protected T target;
    /**
     * Kept only so unbind() can remove the listeners set here, because the fragment's own fields
     * are nulled before that happens.
     */
    private View lectureMoreView;
    private View courseMoreView;
    private View fileMoreView;
    private View externalMoreView;

    @UiThread
    public ExternalResourcesFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view is not the
        // requested class; the quoted text names the field in that error.
        target.informationOrganizationRecycler = Utils.findRequiredViewAsType(source, R.id.information_organization_recycler, "field 'informationOrganizationRecycler'", MyRecyclerView.class);
        target.informationLectureRecycler = Utils.findRequiredViewAsType(source, R.id.information_lecture_recycler, "field 'informationLectureRecycler'", NestedRecyclerView.class);
        target.informationCourseRecycler = Utils.findRequiredViewAsType(source, R.id.information_course_recycler, "field 'informationCourseRecycler'", NestedRecyclerView.class);
        target.informationFileRecycler = Utils.findRequiredViewAsType(source, R.id.information_file_recycler, "field 'informationFileRecycler'", NestedRecyclerView.class);
        target.organizationLyt = Utils.findRequiredViewAsType(source, R.id.organization_lyt, "field 'organizationLyt'", LinearLayout.class);
        View view;
        // The lookup is split into two steps so the plain View can get a listener and also be cast
        // into the TextView field.
        view = Utils.findRequiredView(source, R.id.information_lecture_more, "field 'informationLectureMore' and method 'onClick'");
        target.informationLectureMore = Utils.castView(view, R.id.information_lecture_more, "field 'informationLectureMore'", TextView.class);
        lectureMoreView = view;
        // The debouncing listener drops a tap that arrives before the previous accepted one has
        // been handled, then forwards to the fragment's shared onClick, which has only the passed
        // view to tell the four buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.information_course_more, "field 'informationCourseMore' and method 'onClick'");
        target.informationCourseMore = Utils.castView(view, R.id.information_course_more, "field 'informationCourseMore'", TextView.class);
        courseMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.information_file_more, "field 'informationFileMore' and method 'onClick'");
        target.informationFileMore = Utils.castView(view, R.id.information_file_more, "field 'informationFileMore'", TextView.class);
        fileMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.information_external_more, "field 'informationExternalMore' and method 'onClick'");
        target.informationExternalMore = Utils.castView(view, R.id.information_external_more, "field 'informationExternalMore'", TextView.class);
        externalMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local so the null check and all the field resets use one
        // reference.
        T target = this.target;
        // A second unbind() call fails here instead of dereferencing views that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.informationOrganizationRecycler = null;
        target.informationLectureRecycler = null;
        target.informationCourseRecycler = null;
        target.informationFileRecycler = null;
        target.organizationLyt = null;
        target.informationLectureMore = null;
        target.informationCourseMore = null;
        target.informationFileMore = null;
        target.informationExternalMore = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener objects.
        lectureMoreView.setOnClickListener(null);
        lectureMoreView = null;
        courseMoreView.setOnClickListener(null);
        courseMoreView = null;
        fileMoreView.setOnClickListener(null);
        fileMoreView = null;
        externalMoreView.setOnClickListener(null);
        externalMoreView = null;

        this.target = null;
    }
}
