/*
 * Binds the live detail fragment's annotated fields to views in an inflated layout and routes two
 * clicks to its onClick, then undoes both in unbind. The constructor looks up each id under source
 * and assigns the result straight into the fragment's fields. A lookup throws if a view is missing
 * or has the wrong type, and the error names the field or method from its description string. The
 * student_more and to_score views get debouncing listeners that forward to target.onClick, and
 * both views are kept so their listeners can be detached later. unbind may run once after the
 * constructor: it nulls every bound field, detaches both listeners and clears target.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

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
import evtenia.net.mobile.unicom.unicomlearning.view.MyRatingBar;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class LiveDetailFragment_ViewBinding<T extends LiveDetailFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a non-null value means the bindings
   * are live.
   */
  protected T target;

  /**
   * The click targets are kept so that a() can detach their listeners.
   */
  private View studentMoreView;

  /**
   * Held only so unbind can remove its listener.
   */
  private View toScoreView;

  /**
   * source must already contain every id below, because each lookup searches under it and fails
   * fast rather than returning null.
   */
  @UiThread
  public LiveDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Direct field writes work because the fragment's bound fields are package-private and this
    // class shares its package.
    target.courseContentName = Utils.findRequiredViewAsType(source, R.id.course_content_name, "field 'courseContentName'", CustomTextView.class);
    target.courseStartTime = Utils.findRequiredViewAsType(source, R.id.course_start_time, "field 'courseStartTime'", CustomTextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", CustomTextView.class);
    target.classLayout = Utils.findRequiredViewAsType(source, R.id.class_layout, "field 'classLayout'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.courseDescribe = Utils.findRequiredViewAsType(source, R.id.course_describe, "field 'courseDescribe'", CustomTextView.class);
    target.layoutItem1 = Utils.findRequiredViewAsType(source, R.id.layout_item1, "field 'layoutItem1'", LinearLayout.class);
    target.courseLecturerRecycler = Utils.findRequiredViewAsType(source, R.id.course_lecturer_recycler, "field 'courseLecturerRecycler'", NestedRecyclerView.class);
    target.layoutItem8 = Utils.findRequiredViewAsType(source, R.id.layout_item8, "field 'layoutItem8'", LinearLayout.class);
    target.courseStudentRecycler = Utils.findRequiredViewAsType(source, R.id.course_student_recycler, "field 'courseStudentRecycler'", NestedRecyclerView.class);
    target.layoutItem9 = Utils.findRequiredViewAsType(source, R.id.layout_item9, "field 'layoutItem9'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Reused for both click targets, which are first fetched as plain views so each can also get a
    // listener.
    View view;
    // student_more is both a field and a click target; onClick tells it apart from to_score by
    // view id.
    view = Utils.findRequiredView(source, R.id.student_more, "field 'student_more' and method 'onClick'");
    // castView checks the type separately, so a wrong view type for student_more fails with its
    // field description.
    target.student_more = Utils.castView(view, R.id.student_more, "field 'student_more'", TextView.class);
    studentMoreView = view;
    // Butter Knife's debouncer drops taps that arrive before its reset runs, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so the switch in onClick sees the student_more id.
        target.onClick(p0);
      }
    });
    target.noRatingLayout = Utils.findRequiredViewAsType(source, R.id.no_rating_layout, "field 'noRatingLayout'", LinearLayout.class);
    target.layoutItem10 = Utils.findRequiredViewAsType(source, R.id.layout_item10, "field 'layoutItem10'", LinearLayout.class);
    target.courseAppraiseRatingbar = Utils.findRequiredViewAsType(source, R.id.course_appraise_ratingbar, "field 'courseAppraiseRatingbar'", MyRatingBar.class);
    target.evaluateTotleTv = Utils.findRequiredViewAsType(source, R.id.evaluate_totle_tv, "field 'evaluateTotleTv'", TextView.class);
    target.allScore = Utils.findRequiredViewAsType(source, R.id.all_score, "field 'allScore'", TextView.class);
    target.myRatingLayout = Utils.findRequiredViewAsType(source, R.id.my_rating_layout, "field 'myRatingLayout'", LinearLayout.class);
    target.myRatingBar = Utils.findRequiredViewAsType(source, R.id.my_ratingbar, "field 'myRatingBar'", MyRatingBar.class);
    target.my_score = Utils.findRequiredViewAsType(source, R.id.my_score, "field 'my_score'", TextView.class);
    target.totalScoreLayout = Utils.findRequiredViewAsType(source, R.id.total_score_layout, "field 'totalScoreLayout'", LinearLayout.class);
    target.teacherDesc = Utils.findRequiredViewAsType(source, R.id.teacherDesc, "field 'teacherDesc'", CustomTextView.class);
    target.materialsRecycler = Utils.findRequiredViewAsType(source, R.id.materials_recycler, "field 'materialsRecycler'", NestedRecyclerView.class);
    target.materialsLyt = Utils.findRequiredViewAsType(source, R.id.materials_lyt, "field 'materialsLyt'", LinearLayout.class);
    // to_score has no field; only its listener is wired.
    view = Utils.findRequiredView(source, R.id.to_score, "method 'onClick'");
    toScoreView = view;
    // Same debouncer as student_more, forwarding the to_score view so onClick opens the rating
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the fields and listeners here are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the check and all the field writes below use one reference while
    // this.target is still set.
    T target = this.target;
    // Clearing happens only once: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields are null, so fragment code must not touch them once
    // the bindings are cleared. That includes messageHandler cases that arrive later.
    target.courseContentName = null;
    target.courseStartTime = null;
    target.endTime = null;
    target.classLayout = null;
    target.textView2 = null;
    target.courseDescribe = null;
    target.layoutItem1 = null;
    target.courseLecturerRecycler = null;
    target.layoutItem8 = null;
    target.courseStudentRecycler = null;
    target.layoutItem9 = null;
    target.nestedScrollView = null;
    target.student_more = null;
    target.noRatingLayout = null;
    target.layoutItem10 = null;
    target.courseAppraiseRatingbar = null;
    target.evaluateTotleTv = null;
    target.allScore = null;
    target.myRatingLayout = null;
    target.myRatingBar = null;
    target.my_score = null;
    target.totalScoreLayout = null;
    target.teacherDesc = null;
    target.materialsRecycler = null;
    target.materialsLyt = null;

    // Detaching the listeners drops the views' references to target.
    studentMoreView.setOnClickListener(null);
    // Nulled after the listener is removed, so this binding no longer holds the view.
    studentMoreView = null;
    toScoreView.setOnClickListener(null);
    toScoreView = null;

    // Cleared last; this null is what the check above detects on a repeat call.
    this.target = null;
  }
}
