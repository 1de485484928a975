/*
 * Binds the title text of a TrainManagerActivity and wires thirteen clickable views, a go-back
 * view plus twelve menu buttons, to the activity through debounced listeners. goBack calls the
 * no-argument onClick, while each button calls onClick(View), so the activity tells the buttons
 * apart by the view it receives. None of the clickable views is stored in the activity. The
 * private fields below hold them so unbind can clear titleText, detach every listener and then
 * null target.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class TrainManagerActivity_ViewBinding<T extends TrainManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these thirteen references exists only for unbind. Removing a button from the layout
   * means removing its field, lookup and unbind lines together, since findRequiredView throws when
   * an id is missing.
   */
  private View viewGoBack;

  private View viewTrainDataBtn;

  private View viewTrainCourseBtn;

  private View viewTrainArrangementBtn;

  private View viewTrainSurveyBtn;

  private View viewTrainRegisterStudentBtn;

  private View viewTrainNoticeBtn;

  private View viewTrainPictureBtn;

  private View viewTrainCaseApprovalBtn;

  private View viewTrainLearningSituationBtn;

  private View viewTrainLectureBtn;

  private View viewTrainSignRecordBtn;

  private View viewTrainCaseBtn;

  @UiThread
  public TrainManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // titleText is the only view this binder stores in the activity.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The description string appears only in the IllegalStateException thrown when source has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped here, so going back goes through a different onClick
        // overload from the menu buttons.
        target.onClick();
      }
    });
    // From here on every button shares onClick(View). Because the debounce flag is shared among
    // these listeners, a tap on one button also blocks a near-simultaneous tap on another until
    // the main thread runs the posted re-enable.
    view = Utils.findRequiredView(source, R.id.train_data_btn, "method 'onClick'");
    viewTrainDataBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_course_btn, "method 'onClick'");
    viewTrainCourseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_arrangement_btn, "method 'onClick'");
    viewTrainArrangementBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_survey_btn, "method 'onClick'");
    viewTrainSurveyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_register_student_btn, "method 'onClick'");
    viewTrainRegisterStudentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_notice_btn, "method 'onClick'");
    viewTrainNoticeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_picture_btn, "method 'onClick'");
    viewTrainPictureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_case_approval_btn, "method 'onClick'");
    viewTrainCaseApprovalBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_learning_situation_btn, "method 'onClick'");
    viewTrainLearningSituationBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_lecture_btn, "method 'onClick'");
    viewTrainLectureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_sign_record_btn, "method 'onClick'");
    viewTrainSignRecordBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_case_btn, "method 'onClick'");
    viewTrainCaseBtn = view;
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
    // A second unbind fails here rather than with a NullPointerException on the already-nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;

    // Every listener captures target, so each must be detached, or the views would keep the
    // activity reachable and invoke it after unbinding.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewTrainDataBtn.setOnClickListener(null);
    viewTrainDataBtn = null;
    viewTrainCourseBtn.setOnClickListener(null);
    viewTrainCourseBtn = null;
    viewTrainArrangementBtn.setOnClickListener(null);
    viewTrainArrangementBtn = null;
    viewTrainSurveyBtn.setOnClickListener(null);
    viewTrainSurveyBtn = null;
    viewTrainRegisterStudentBtn.setOnClickListener(null);
    viewTrainRegisterStudentBtn = null;
    viewTrainNoticeBtn.setOnClickListener(null);
    viewTrainNoticeBtn = null;
    viewTrainPictureBtn.setOnClickListener(null);
    viewTrainPictureBtn = null;
    viewTrainCaseApprovalBtn.setOnClickListener(null);
    viewTrainCaseApprovalBtn = null;
    viewTrainLearningSituationBtn.setOnClickListener(null);
    viewTrainLearningSituationBtn = null;
    viewTrainLectureBtn.setOnClickListener(null);
    viewTrainLectureBtn = null;
    viewTrainSignRecordBtn.setOnClickListener(null);
    viewTrainSignRecordBtn = null;
    viewTrainCaseBtn.setOnClickListener(null);
    viewTrainCaseBtn = null;

    // Cleared last, so the check at the top sees a null target on any later call.
    this.target = null;
  }
}
