/*
 * Wires a training fragment to its layout. Two views go into the fragment's fields, and sixteen
 * button views get click listeners that all forward to the fragment's single onClick(View),
 * passing the tapped view so the fragment can tell the buttons apart. The button views stay in
 * this binder's private fields so unbind can detach their listeners. Unbind runs once and reverses
 * everything the constructor set.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.SquareRelativeLayout;

public class TrainAssistantInfoFragment_ViewBinding<T extends TrainAssistantInfoFragment> implements Unbinder {
  protected T target;

  /**
   * This field is held only so unbind can clear this button's listener; each of the fifteen view
   * fields below follows the same pattern.
   */
  private View trainScheduleBtnView;

  private View trainDataBtnView;

  private View trainAssessmentBtnView;

  private View trainExamBtnView;

  private View trainCourseBtnView;

  private View trainCaseBtnView;

  private View trainAchievementsBtnView;

  private View trainSurveyBtnView;

  private View trainTeacherBtnView;

  private View trainPictureBtnView;

  private View trainStudentBtnView;

  private View trainDiscussBtnView;

  private View trainInfoBtnView;

  private View trainMyCaseBtnView;

  private View trainSignBtnView;

  private View trainNoticeBtnView;

  /**
   * Must run on the UI thread with a source that contains every listed id. A missing id makes
   * Utils.findRequiredView throw instead of leaving a field null, so adding or removing a button
   * here must match the layout.
   */
  @UiThread
  public TrainAssistantInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups also check the view's type, so if the layout changes train_my_case_lyt to another
    // class, the failure happens here and not at a later cast.
    target.trainMyCaseLyt = Utils.findRequiredViewAsType(source, R.id.train_my_case_lyt, "field 'trainMyCaseLyt'", SquareRelativeLayout.class);
    target.trainMycaseSpace = Utils.findRequiredViewAsType(source, R.id.train_mycase_space, "field 'trainMycaseSpace'", Space.class);
    view = Utils.findRequiredView(source, R.id.train_schedule_btn, "method 'onClick'");
    trainScheduleBtnView = view;
    // Each listener is an anonymous class that captures the final target, so the view keeps the
    // fragment reachable until unbind detaches it. DebouncingOnClickListener also filters repeat
    // taps in quick succession, so a fast double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed along, so one handler in the fragment serves all sixteen
        // buttons by inspecting it; here v is train_schedule_btn's view.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_data_btn, "method 'onClick'");
    trainDataBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_assessment_btn, "method 'onClick'");
    trainAssessmentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_exam_btn, "method 'onClick'");
    trainExamBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_course_btn, "method 'onClick'");
    trainCourseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_case_btn, "method 'onClick'");
    trainCaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_achievements_btn, "method 'onClick'");
    trainAchievementsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_survey_btn, "method 'onClick'");
    trainSurveyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_teacher_btn, "method 'onClick'");
    trainTeacherBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_picture_btn, "method 'onClick'");
    trainPictureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_student_btn, "method 'onClick'");
    trainStudentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_discuss_btn, "method 'onClick'");
    trainDiscussBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_info_btn, "method 'onClick'");
    trainInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This button is bound for clicks only; train_my_case_lyt and train_mycase_space, which the
    // fragment does receive, are separate views with their own ids.
    view = Utils.findRequiredView(source, R.id.train_my_case_btn, "method 'onClick'");
    trainMyCaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_sign_btn, "method 'onClick'");
    trainSignBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If an earlier required view was missing, the constructor has already thrown at that lookup;
    // listeners set before it stay attached, and none after it exist.
    view = Utils.findRequiredView(source, R.id.train_notice_btn, "method 'onClick'");
    trainNoticeBtnView = view;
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
    // Reads the target once and rejects a second unbind, which would otherwise hit a null button
    // field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the fragment release its views; fragment code that runs after
    // unbind must expect them to be null.
    target.trainMyCaseLyt = null;
    target.trainMycaseSpace = null;

    // Clearing each listener removes the view's hold on the captured target. The order of the
    // sixteen pairs does not matter, but each setOnClickListener must come before its field is
    // nulled.
    trainScheduleBtnView.setOnClickListener(null);
    trainScheduleBtnView = null;
    trainDataBtnView.setOnClickListener(null);
    trainDataBtnView = null;
    trainAssessmentBtnView.setOnClickListener(null);
    trainAssessmentBtnView = null;
    trainExamBtnView.setOnClickListener(null);
    trainExamBtnView = null;
    trainCourseBtnView.setOnClickListener(null);
    trainCourseBtnView = null;
    trainCaseBtnView.setOnClickListener(null);
    trainCaseBtnView = null;
    trainAchievementsBtnView.setOnClickListener(null);
    trainAchievementsBtnView = null;
    trainSurveyBtnView.setOnClickListener(null);
    trainSurveyBtnView = null;
    trainTeacherBtnView.setOnClickListener(null);
    trainTeacherBtnView = null;
    trainPictureBtnView.setOnClickListener(null);
    trainPictureBtnView = null;
    trainStudentBtnView.setOnClickListener(null);
    trainStudentBtnView = null;
    trainDiscussBtnView.setOnClickListener(null);
    trainDiscussBtnView = null;
    trainInfoBtnView.setOnClickListener(null);
    trainInfoBtnView = null;
    trainMyCaseBtnView.setOnClickListener(null);
    trainMyCaseBtnView = null;
    trainSignBtnView.setOnClickListener(null);
    trainSignBtnView = null;
    trainNoticeBtnView.setOnClickListener(null);
    trainNoticeBtnView = null;

    // Cleared last, so the null check at the top marks this binder as used up only after every
    // step has run.
    this.target = null;
  }
}
