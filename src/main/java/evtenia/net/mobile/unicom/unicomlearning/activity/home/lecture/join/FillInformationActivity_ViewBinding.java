/*
 * Connects a FillInformationActivity to its layout. The constructor stores thirteen views on the
 * activity, among them three NestedRecyclerView lists, a RadioGroup and a CircleImageView. It
 * gives nine views a debounced listener that passes the clicked view to the activity's single
 * onClick. Five of those nine are also fields and are found once and then cast, while the other
 * four are kept only in private fields here. unbind clears the thirteen fields, detaches the nine
 * listeners and drops target, and it throws if called twice.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class FillInformationActivity_ViewBinding<T extends FillInformationActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field holds a clicked view so unbind can detach its listener later; the nine
   * fields match the nine setOnClickListener calls one for one.
   */
  private View rightTextView;

  private View selfEvaluationView;

  private View infoHeadImgView;

  private View mentorExperienceLytView;

  private View mentorExperienceBtnView;

  private View goBackView;

  private View viewInformationView;

  private View trainingExperienceBtnView;

  private View mainCoursesBtnView;

  @UiThread
  public FillInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // rightText is looked up once, cast to TextView for the field and reused as the click source,
    // so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three recyclers are only stored; anything else they need has to be set by the activity
    // after binding.
    target.trainingExperienceRecycler = Utils.findRequiredViewAsType(source, R.id.training_experience_recycler, "field 'trainingExperienceRecycler'", NestedRecyclerView.class);
    target.mentorExperienceRecycler = Utils.findRequiredViewAsType(source, R.id.mentor_experience_recycler, "field 'mentorExperienceRecycler'", NestedRecyclerView.class);
    target.mainCoursesRecycler = Utils.findRequiredViewAsType(source, R.id.main_courses_recycler, "field 'mainCoursesRecycler'", NestedRecyclerView.class);
    // openStateRadioGroup gets no listener here, so any selection handling belongs to the
    // activity.
    target.openStateRadioGroup = Utils.findRequiredViewAsType(source, R.id.open_state_radio_group, "field 'openStateRadioGroup'", RadioGroup.class);
    // selfEvaluation follows the same find, cast, keep and listen sequence as rightText.
    view = Utils.findRequiredView(source, R.id.self_evaluation, "field 'selfEvaluation' and method 'onClick'");
    target.selfEvaluation = Utils.castView(view, R.id.self_evaluation, "field 'selfEvaluation'", TextView.class);
    selfEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // castView to CircleImageView fails if info_head_img in the layout is another view class, so a
    // layout change there also needs a new field type.
    view = Utils.findRequiredView(source, R.id.info_head_img, "field 'infoHeadImg' and method 'onClick'");
    target.infoHeadImg = Utils.castView(view, R.id.info_head_img, "field 'infoHeadImg'", CircleImageView.class);
    infoHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // mentor_experience_lyt and, below, mentor_experience_btn both forward to onClick, so the
    // activity receives clicks from either one and has to branch on the view id.
    view = Utils.findRequiredView(source, R.id.mentor_experience_lyt, "field 'mentorExperienceLyt' and method 'onClick'");
    target.mentorExperienceLyt = Utils.castView(view, R.id.mentor_experience_lyt, "field 'mentorExperienceLyt'", LinearLayout.class);
    mentorExperienceLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mentorExperienceHonor is display only and gets no listener.
    target.mentorExperienceHonor = Utils.findRequiredViewAsType(source, R.id.mentor_experience_honor, "field 'mentorExperienceHonor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mentor_experience_btn, "field 'mentorExperienceBtn' and method 'onClick'");
    target.mentorExperienceBtn = Utils.castView(view, R.id.mentor_experience_btn, "field 'mentorExperienceBtn'", LinearLayout.class);
    mentorExperienceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // goBack, view_information, training_experience_btn and main_courses_btn have no activity
    // field; they are found only for their listeners.
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A missing view_information id throws at bind time, naming 'method onClick' in the message.
    view = Utils.findRequiredView(source, R.id.view_information, "method 'onClick'");
    viewInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.training_experience_btn, "method 'onClick'");
    trainingExperienceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // main_courses_btn is the last listener attached; its view goes into mainCoursesBtnView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.main_courses_btn, "method 'onClick'");
    mainCoursesBtnView = view;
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
    // The null check turns a second unbind into an IllegalStateException rather than a
    // NullPointerException from the listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.rightText = null;
    target.trainingExperienceRecycler = null;
    target.mentorExperienceRecycler = null;
    target.mainCoursesRecycler = null;
    target.openStateRadioGroup = null;
    target.selfEvaluation = null;
    target.infoHeadImg = null;
    target.mainLayout = null;
    target.name = null;
    target.mentorExperienceLyt = null;
    target.mentorExperienceHonor = null;
    target.mentorExperienceBtn = null;

    // Every listener captures target, so one left on a view would keep the activity reachable from
    // that view.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    selfEvaluationView.setOnClickListener(null);
    selfEvaluationView = null;
    infoHeadImgView.setOnClickListener(null);
    infoHeadImgView = null;
    mentorExperienceLytView.setOnClickListener(null);
    mentorExperienceLytView = null;
    mentorExperienceBtnView.setOnClickListener(null);
    mentorExperienceBtnView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    viewInformationView.setOnClickListener(null);
    viewInformationView = null;
    trainingExperienceBtnView.setOnClickListener(null);
    trainingExperienceBtnView = null;
    mainCoursesBtnView.setOnClickListener(null);
    mainCoursesBtnView = null;

    // Clearing target last makes the guard at the top of unbind trip on any later call.
    this.target = null;
  }
}
