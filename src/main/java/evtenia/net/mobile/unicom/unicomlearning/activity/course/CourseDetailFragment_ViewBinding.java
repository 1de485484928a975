/*
 * Binds a CourseDetailFragment's widget fields to views found under a root view, and routes clicks
 * from eight of those widgets to the fragment's single onClick method. The constructor looks up
 * each widget by resource id, checks its type and stores it on the target. For each clickable
 * widget it also keeps the view in a private field and attaches a debouncing listener. unbind
 * reverses this: it nulls every field it set on the target, detaches the eight listeners, then
 * drops the target so that a second call fails.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.MyRatingBar;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class CourseDetailFragment_ViewBinding<T extends CourseDetailFragment> implements Unbinder {
    /**
     * The fragment being bound. The constructor sets it and unbind clears it last, and unbind uses
     * its null state to detect a repeated call.
     */
    protected T target;

    /**
     * Keeps the catalogue widget so unbind can still remove its listener after the target's own
     * field has been nulled. The other seven private View fields play the same role for their
     * widgets.
     */
    private View catalogueView;

    private View toScoreView;

    private View courseMoreView;

    private View studentMoreView;

    private View caseMoreView;

    private View conditionsRefreshView;

    private View examMoreView;

    private View pointAddBtnView;

  /**
   * Each findRequiredViewAsType call throws if the id is absent under source or the view is not of
   * the stated class, naming the quoted field in the message. A layout that lacks any of these ids
   * therefore fails here, during binding, instead of later with a null field in the fragment.
   */
  @UiThread
  public CourseDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.courseContentName = Utils.findRequiredViewAsType(source, R.id.course_content_name, "field 'courseContentName'", TextView.class);
    target.courseStartTime = Utils.findRequiredViewAsType(source, R.id.course_start_time, "field 'courseStartTime'", TextView.class);
    target.classLayout = Utils.findRequiredViewAsType(source, R.id.class_layout, "field 'classLayout'", LinearLayout.class);
    target.courseDescribe = Utils.findRequiredViewAsType(source, R.id.course_describe, "field 'courseDescribe'", TextView.class);
    target.courseAppraiseRatingbar = Utils.findRequiredViewAsType(source, R.id.course_appraise_ratingbar, "field 'courseAppraiseRatingbar'", MyRatingBar.class);
    target.myRatingBar = Utils.findRequiredViewAsType(source, R.id.my_ratingbar, "field 'myRatingBar'", MyRatingBar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.courseDataRecycler = Utils.findRequiredViewAsType(source, R.id.course_data_recycler, "field 'courseDataRecycler'", NestedRecyclerView.class);
    target.exam_lecturer_recycler = Utils.findRequiredViewAsType(source, R.id.exam_lecturer_recycler, "field 'exam_lecturer_recycler'", NestedRecyclerView.class);
    target.courseCaseRecycler = Utils.findRequiredViewAsType(source, R.id.course_case_recycler, "field 'courseCaseRecycler'", NestedRecyclerView.class);
    target.course_related_recycler = Utils.findRequiredViewAsType(source, R.id.course_related_recycler, "field 'course_related_recycler'", NestedRecyclerView.class);
    target.course_lecturer_recycler = Utils.findRequiredViewAsType(source, R.id.course_lecturer_recycler, "field 'course_lecturer_recycler'", NestedRecyclerView.class);
    target.course_student_recycler = Utils.findRequiredViewAsType(source, R.id.course_student_recycler, "field 'course_student_recycler'", NestedRecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.layoutItem1 = Utils.findRequiredViewAsType(source, R.id.layout_item1, "field 'layoutItem1'", LinearLayout.class);
    target.layoutItem6 = Utils.findRequiredViewAsType(source, R.id.layout_item6, "field 'layoutItem6'", LinearLayout.class);
    target.myRatingLayout = Utils.findRequiredViewAsType(source, R.id.my_rating_layout, "field 'myRatingLayout'", LinearLayout.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.layoutItem7 = Utils.findRequiredViewAsType(source, R.id.layout_item7, "field 'layoutItem7'", LinearLayout.class);
    target.layoutItem10 = Utils.findRequiredViewAsType(source, R.id.layout_item10, "field 'layoutItem10'", LinearLayout.class);
    target.noRatingLayout = Utils.findRequiredViewAsType(source, R.id.no_rating_layout, "field 'noRatingLayout'", LinearLayout.class);
    target.totalScoreLayout = Utils.findRequiredViewAsType(source, R.id.total_score_layout, "field 'totalScoreLayout'", LinearLayout.class);
    // Reused for every clickable widget: findRequiredView fetches it untyped, castView checks the
    // type for the fragment field, and the same object is then saved privately and given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.catalogue_tv, "field 'catalogueTv' and method 'onClick'");
    target.catalogueTv = Utils.castView(view, R.id.catalogue_tv, "field 'catalogueTv'", TextView.class);
    catalogueView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable step has run on
    // the main thread. For example, two quick taps produce one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener passes the clicked view through unchanged. Since all eight listeners call
        // the same target.onClick, that view is the only thing that tells the fragment which
        // widget was pressed.
        target.onClick(p0);
      }
    });
    // Plain lookups resume here. Their order only matters in that each throws at the first missing
    // id.
    target.evaluateTotleTv = Utils.findRequiredViewAsType(source, R.id.evaluate_totle_tv, "field 'evaluateTotleTv'", TextView.class);
    target.allScore = Utils.findRequiredViewAsType(source, R.id.all_score, "field 'allScore'", TextView.class);
    target.my_score = Utils.findRequiredViewAsType(source, R.id.my_score, "field 'my_score'", TextView.class);
    // Same pattern as the catalogue widget: required lookup, typed cast into toScore, a private
    // copy for unbind, then a debounced forward to onClick.
    view = Utils.findRequiredView(source, R.id.to_score, "field 'toScore' and method 'onClick'");
    target.toScore = Utils.castView(view, R.id.to_score, "field 'toScore'", TextView.class);
    toScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same clickable-widget pattern for course_more, forwarding to the shared onClick.
    view = Utils.findRequiredView(source, R.id.course_more, "field 'course_more' and method 'onClick'");
    target.course_more = Utils.castView(view, R.id.course_more, "field 'course_more'", TextView.class);
    courseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same clickable-widget pattern for student_more.
    view = Utils.findRequiredView(source, R.id.student_more, "field 'student_more' and method 'onClick'");
    target.student_more = Utils.castView(view, R.id.student_more, "field 'student_more'", TextView.class);
    studentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable text fields that the fragment fills in. They get no listener and no private
    // copy, so unbind only nulls them.
    target.studentTotalCount = Utils.findRequiredViewAsType(source, R.id.student_total_count, "field 'studentTotalCount'", TextView.class);
    target.platform = Utils.findRequiredViewAsType(source, R.id.platform, "field 'platform'", TextView.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", TextView.class);
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", TextView.class);
    // Same clickable-widget pattern for case_more.
    view = Utils.findRequiredView(source, R.id.case_more, "field 'case_more' and method 'onClick'");
    target.case_more = Utils.castView(view, R.id.case_more, "field 'case_more'", TextView.class);
    caseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.conditions_tv = Utils.findRequiredViewAsType(source, R.id.conditions_tv, "field 'conditions_tv'", TextView.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    // Same clickable-widget pattern for the conditions refresh text. A refresh tap reaches the
    // fragment only through the shared onClick.
    view = Utils.findRequiredView(source, R.id.conditions_refresh_tv, "field 'conditions_refresh_tv' and method 'onClick'");
    target.conditions_refresh_tv = Utils.castView(view, R.id.conditions_refresh_tv, "field 'conditions_refresh_tv'", TextView.class);
    conditionsRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The conditions list and progress bar are bound like the other plain fields, with no click
    // handling.
    target.course_conditions_recycler = Utils.findRequiredViewAsType(source, R.id.course_conditions_recycler, "field 'course_conditions_recycler'", NestedRecyclerView.class);
    target.mycourse_progressbar = Utils.findRequiredViewAsType(source, R.id.mycourse_progressbar, "field 'mycourse_progressbar'", ProgressBar.class);
    target.layoutItem22 = Utils.findRequiredViewAsType(source, R.id.layout_item22, "field 'layoutItem22'", LinearLayout.class);
    target.courseConditionsDescription = Utils.findRequiredViewAsType(source, R.id.course_conditions_description, "field 'courseConditionsDescription'", TextView.class);
    target.itemCourseMaterials = Utils.findRequiredViewAsType(source, R.id.item_course_materials, "field 'itemCourseMaterials'", LinearLayout.class);
    target.itemCaseSearch = Utils.findRequiredViewAsType(source, R.id.item_case_search, "field 'itemCaseSearch'", LinearLayout.class);
    target.itemDetailCourse = Utils.findRequiredViewAsType(source, R.id.item_detail_course, "field 'itemDetailCourse'", LinearLayout.class);
    target.itemCourseTeachers = Utils.findRequiredViewAsType(source, R.id.item_course_teachers, "field 'itemCourseTeachers'", LinearLayout.class);
    target.itemCourseMembers = Utils.findRequiredViewAsType(source, R.id.item_course_members, "field 'itemCourseMembers'", LinearLayout.class);
    // Same clickable-widget pattern for examMore.
    view = Utils.findRequiredView(source, R.id.exam_more, "field 'examMore' and method 'onClick'");
    target.examMore = Utils.castView(view, R.id.exam_more, "field 'examMore'", TextView.class);
    examMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemCourseExam = Utils.findRequiredViewAsType(source, R.id.item_course_exam, "field 'itemCourseExam'", LinearLayout.class);
    // The last of the eight clickable widgets. After this line all eight private View fields are
    // non-null, which unbind relies on when it detaches their listeners.
    view = Utils.findRequiredView(source, R.id.point_add_btn, "field 'pointAddBtn' and method 'onClick'");
    target.pointAddBtn = Utils.castView(view, R.id.point_add_btn, "field 'pointAddBtn'", TextView.class);
    pointAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The final required lookup. If it throws, the earlier fields are already assigned on the
    // target, but the binding object is never returned.
    target.conditionsProgressLyt = Utils.findRequiredViewAsType(source, R.id.conditions_progress_lyt, "field 'conditionsProgressLyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field once into a local. The check below can then reject a repeated call before
    // anything is touched.
    T target = this.target;
    // After one successful unbind, this.target is null, so any further call throws
    // IllegalStateException instead of hitting null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field the constructor assigned is nulled, so the fragment no longer holds widgets from
    // the released view hierarchy. Any fragment code that reads these fields after unbind sees
    // null.
    target.courseContentName = null;
    target.courseStartTime = null;
    target.classLayout = null;
    target.courseDescribe = null;
    target.courseAppraiseRatingbar = null;
    target.myRatingBar = null;
    target.textView = null;
    target.courseDataRecycler = null;
    target.exam_lecturer_recycler = null;
    target.courseCaseRecycler = null;
    target.course_related_recycler = null;
    target.course_lecturer_recycler = null;
    target.course_student_recycler = null;
    target.nestedScrollView = null;
    target.textView2 = null;
    target.layoutItem1 = null;
    target.layoutItem6 = null;
    target.myRatingLayout = null;
    target.textView6 = null;
    target.layoutItem7 = null;
    target.layoutItem10 = null;
    target.noRatingLayout = null;
    target.totalScoreLayout = null;
    target.catalogueTv = null;
    target.evaluateTotleTv = null;
    target.allScore = null;
    target.my_score = null;
    target.toScore = null;
    target.course_more = null;
    target.student_more = null;
    target.studentTotalCount = null;
    target.platform = null;
    target.period = null;
    target.keyword = null;
    target.case_more = null;
    target.conditions_tv = null;
    target.textView21 = null;
    target.conditions_refresh_tv = null;
    target.course_conditions_recycler = null;
    target.mycourse_progressbar = null;
    target.layoutItem22 = null;
    target.courseConditionsDescription = null;
    target.itemCourseMaterials = null;
    target.itemCaseSearch = null;
    target.itemDetailCourse = null;
    target.itemCourseTeachers = null;
    target.itemCourseMembers = null;
    target.examMore = null;
    target.itemCourseExam = null;
    target.pointAddBtn = null;
    target.conditionsProgressLyt = null;

    // Listeners are removed through the private copies because the target's fields were cleared
    // above. Detaching them also drops each anonymous listener's hold on the target.
    catalogueView.setOnClickListener(null);
    catalogueView = null;

    // The remaining seven clickable widgets are detached in the same way, each followed by
    // clearing its private copy.
    toScoreView.setOnClickListener(null);
    toScoreView = null;

    courseMoreView.setOnClickListener(null);
    courseMoreView = null;

    // These private fields are only ever set in the constructor. They cannot be null here unless
    // construction threw partway, in which case no binding object exists to unbind.
    studentMoreView.setOnClickListener(null);
    studentMoreView = null;

    caseMoreView.setOnClickListener(null);
    caseMoreView = null;

    conditionsRefreshView.setOnClickListener(null);
    conditionsRefreshView = null;

    // The exam and point-add widgets are detached last, matching their order of binding.
    examMoreView.setOnClickListener(null);
    examMoreView = null;

    pointAddBtnView.setOnClickListener(null);
    pointAddBtnView = null;

    // Clearing target marks this binding as spent. This is the state the guard at the top of
    // unbind tests.
    this.target = null;
  }
}
