/*
 * Binds a MainCoursesActivity to its layout. The constructor stores six TextViews on the activity.
 * Five of them, rightText and the four course detail texts, also get a debounced listener, and
 * goBack gets a listener with no field. Every listener calls the activity's onClick with the
 * clicked view, and unbind clears the six fields, removes the six listeners and then target.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class MainCoursesActivity_ViewBinding<T extends MainCoursesActivity> implements Unbinder {
  protected T target;

  /**
   * These six private views mirror the six listeners one for one and exist only so unbind can
   * detach them.
   */
  private View rightTextView;

  private View courseNameView;

  private View courseLengthView;

  private View teachingObjectView;

  private View introductionView;

  private View goBackView;

  @UiThread
  public MainCoursesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // titleText is the only field here without a listener.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // rightText is found once as a View, cast for the field and reused for the listener, so both
    // point at the same view.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four course texts, name, length, teaching object and introduction, follow the same find,
    // cast, keep and listen sequence; castView throws if a layout change makes any of them another
    // view type.
    view = Utils.findRequiredView(source, R.id.course_name, "field 'courseName' and method 'onClick'");
    target.courseName = Utils.castView(view, R.id.course_name, "field 'courseName'", TextView.class);
    courseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // courseLength sends its clicks to the same onClick as courseName, so the activity
    // distinguishes them by id.
    view = Utils.findRequiredView(source, R.id.course_length, "field 'courseLength' and method 'onClick'");
    target.courseLength = Utils.castView(view, R.id.course_length, "field 'courseLength'", TextView.class);
    courseLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // teachingObject is bound the same way; the description string names both the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.teaching_object, "field 'teachingObject' and method 'onClick'");
    target.teachingObject = Utils.castView(view, R.id.teaching_object, "field 'teachingObject'", TextView.class);
    teachingObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // introduction is the last field bound before goBack.
    view = Utils.findRequiredView(source, R.id.introduction, "field 'introduction' and method 'onClick'");
    target.introduction = Utils.castView(view, R.id.introduction, "field 'introduction'", TextView.class);
    introductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // goBack has no activity field, so goBackView is its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Without this guard a repeated unbind would fail on the already nulled view fields with a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.rightText = null;
    target.courseName = null;
    target.courseLength = null;
    target.teachingObject = null;
    target.introduction = null;

    // Each anonymous listener captures target, so removing all six keeps the views from holding
    // the activity after unbind.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    courseNameView.setOnClickListener(null);
    courseNameView = null;
    courseLengthView.setOnClickListener(null);
    courseLengthView = null;
    teachingObjectView.setOnClickListener(null);
    teachingObjectView = null;
    introductionView.setOnClickListener(null);
    introductionView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;

    // Clearing target last is what makes the check at the top of unbind detect a second call.
    this.target = null;
  }
}
