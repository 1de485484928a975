/*
 * Binds a MentorExperienceActivity to its layout. The constructor stores six views on the
 * activity, gives rightText and the two views bound to train_experience and sumTime a debounced
 * listener, and adds a listener on goBack, which has no field. Each of the four listeners forwards
 * the clicked view to the activity's onClick. unbind clears the six fields, removes the four
 * listeners and drops target, and it may run once.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class MentorExperienceActivity_ViewBinding<T extends MentorExperienceActivity> implements Unbinder {
  protected T target;

  /**
   * These four private views match the four listeners and are kept only so unbind can detach them.
   */
  private View rightTextView;

  private View internalLecturerYearView;

  private View timeOfTeachingView;

  private View goBackView;

  @UiThread
  public MentorExperienceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // rightText is found once, cast to TextView and reused as the click source.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id and field names differ here: view internal_lecturer_year fills field
    // train_experience, and the description string names the field, so error messages mention
    // train_experience rather than the id.
    view = Utils.findRequiredView(source, R.id.internal_lecturer_year, "field 'train_experience' and method 'onClick'");
    target.train_experience = Utils.castView(view, R.id.internal_lecturer_year, "field 'train_experience'", TextView.class);
    internalLecturerYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Likewise, time_of_teaching fills sumTime, and its view is kept as timeOfTeachingView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.time_of_teaching, "field 'sumTime' and method 'onClick'");
    target.sumTime = Utils.castView(view, R.id.time_of_teaching, "field 'sumTime'", TextView.class);
    timeOfTeachingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // honor is bound from honor_edit and typed EditText, so the layout must keep an EditText under
    // that id; neither it nor counterTv gets a listener.
    target.honor = Utils.findRequiredViewAsType(source, R.id.honor_edit, "field 'honor'", EditText.class);
    target.counterTv = Utils.findRequiredViewAsType(source, R.id.counter_tv, "field 'counterTv'", TextView.class);
    // goBack is a click target only and has no activity field.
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
    // A second unbind would otherwise reach nulled listener fields; this check reports it as an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.rightText = null;
    target.train_experience = null;
    target.sumTime = null;
    target.honor = null;
    target.counterTv = null;

    // Listeners capture target, so each is removed before its view field is nulled and the
    // activity is released.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    internalLecturerYearView.setOnClickListener(null);
    internalLecturerYearView = null;
    timeOfTeachingView.setOnClickListener(null);
    timeOfTeachingView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
