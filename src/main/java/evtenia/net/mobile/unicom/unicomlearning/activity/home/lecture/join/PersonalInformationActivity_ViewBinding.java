/*
 * Looks up the personal-information form's views under a given root view, stores them in the
 * activity's fields and routes clicks on sixteen of them to the activity's single onClick method.
 * The constructor does all the binding at once on the UI thread. unbind reverses it: it nulls the
 * activity's fields, detaches each listener it installed and forgets the activity. Each clickable
 * view is also held in a private field here so unbind can reach it, including goBack, which has no
 * field on the activity. unbind may run only once per binding.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

/**
 * The type parameter lets the binding accept any subclass of the activity, whose inherited fields
 * it fills in the same way.
 */
public class PersonalInformationActivity_ViewBinding<T extends PersonalInformationActivity> implements Unbinder {
  protected T target;

  /**
   * Same View object as target.rightText, kept separately so unbind can still clear its listener
   * after it has nulled the activity's field.
   */
  private View viewRightText;

  private View viewNation;

  private View viewDateOfBirth;

  private View viewPhoneNum;

  private View viewEducation;

  private View viewGraduateInstitutions;

  private View viewDuties;

  private View viewLecturerLevel;

  private View viewCost;

  private View viewTimeToWork;

  private View viewEmail;

  private View viewProfession;

  private View viewWorkUnit;

  private View viewLecturerCoding;

  private View viewName;

  /**
   * The only reference to the back button: the activity has no field for it, so without this
   * unbind could not detach its listener.
   */
  private View viewGoBack;

  /**
   * Every id looked up here must exist under source with the expected type, or the lookup throws
   * and the activity is left partly bound.
   */
  @UiThread
  public PersonalInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Reused for each clickable view, which is first fetched untyped so the same object can be
    // cast into the activity's field and also given a listener.
    View view;
    // The description string only feeds the exception message when right_text is missing, naming
    // both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    // castView throws if the view found is not a TextView, so a layout mismatch surfaces here
    // rather than inside the activity.
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    viewRightText = view;
    // DebouncingOnClickListener ignores clicks that follow a previous one before the main thread
    // has moved on, so a rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All sixteen listeners call this same method with the clicked view, so the activity must
        // tell them apart by the view passed in, such as its id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nation, "field 'nation' and method 'onClick'");
    target.nation = Utils.castView(view, R.id.nation, "field 'nation'", TextView.class);
    viewNation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_of_birth, "field 'dateOfBirth' and method 'onClick'");
    target.dateOfBirth = Utils.castView(view, R.id.date_of_birth, "field 'dateOfBirth'", TextView.class);
    viewDateOfBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_num, "field 'phoneNum' and method 'onClick'");
    target.phoneNum = Utils.castView(view, R.id.phone_num, "field 'phoneNum'", TextView.class);
    viewPhoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.education, "field 'education' and method 'onClick'");
    target.education = Utils.castView(view, R.id.education, "field 'education'", TextView.class);
    viewEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.graduate_institutions, "field 'graduateInstitutions' and method 'onClick'");
    target.graduateInstitutions = Utils.castView(view, R.id.graduate_institutions, "field 'graduateInstitutions'", TextView.class);
    viewGraduateInstitutions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.duties, "field 'duties' and method 'onClick'");
    target.duties = Utils.castView(view, R.id.duties, "field 'duties'", TextView.class);
    viewDuties = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lecturer_level, "field 'lecturerLevel' and method 'onClick'");
    target.lecturerLevel = Utils.castView(view, R.id.lecturer_level, "field 'lecturerLevel'", TextView.class);
    viewLecturerLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The rank dates are bound for display only and get no listener, so unbind has nothing to
    // detach for them.
    target.rankStartDate = Utils.findRequiredViewAsType(source, R.id.rank_start_date, "field 'rankStartDate'", TextView.class);
    target.rankEndDate = Utils.findRequiredViewAsType(source, R.id.rank_end_date, "field 'rankEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cost, "field 'cost' and method 'onClick'");
    target.cost = Utils.castView(view, R.id.cost, "field 'cost'", TextView.class);
    viewCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_to_work, "field 'timeToWork' and method 'onClick'");
    target.timeToWork = Utils.castView(view, R.id.time_to_work, "field 'timeToWork'", TextView.class);
    viewTimeToWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onClick'");
    target.email = Utils.castView(view, R.id.email, "field 'email'", TextView.class);
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.profession, "field 'profession' and method 'onClick'");
    target.profession = Utils.castView(view, R.id.profession, "field 'profession'", TextView.class);
    viewProfession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_unit, "field 'workUnit' and method 'onClick'");
    target.workUnit = Utils.castView(view, R.id.work_unit, "field 'workUnit'", TextView.class);
    viewWorkUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lecturer_coding, "field 'lecturerCoding' and method 'onClick'");
    target.lecturerCoding = Utils.castView(view, R.id.lecturer_coding, "field 'lecturerCoding'", TextView.class);
    viewLecturerCoding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The sex radio group and its two buttons are bound without click listeners, so they have no
    // private copy here.
    target.sexRadioGroup = Utils.findRequiredViewAsType(source, R.id.sex_radio_group, "field 'sexRadioGroup'", RadioGroup.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.famale = Utils.findRequiredViewAsType(source, R.id.famale, "field 'famale'", RadioButton.class);
    // goBack is bound only for its click, so no cast is done and nothing is written to the
    // activity.
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast here instead of hitting the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // object lives on, and makes later use of them fail with a null reference.
    target.titleText = null;
    target.rightText = null;
    target.nation = null;
    target.dateOfBirth = null;
    target.phoneNum = null;
    target.education = null;
    target.graduateInstitutions = null;
    target.duties = null;
    target.lecturerLevel = null;
    target.rankStartDate = null;
    target.rankEndDate = null;
    target.cost = null;
    target.timeToWork = null;
    target.email = null;
    target.profession = null;
    target.workUnit = null;
    target.lecturerCoding = null;
    target.name = null;
    target.sexRadioGroup = null;
    target.male = null;
    target.famale = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable; the private copies are needed because the activity's fields were nulled above.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewNation.setOnClickListener(null);
    viewNation = null;
    viewDateOfBirth.setOnClickListener(null);
    viewDateOfBirth = null;
    viewPhoneNum.setOnClickListener(null);
    viewPhoneNum = null;
    viewEducation.setOnClickListener(null);
    viewEducation = null;
    viewGraduateInstitutions.setOnClickListener(null);
    viewGraduateInstitutions = null;
    viewDuties.setOnClickListener(null);
    viewDuties = null;
    viewLecturerLevel.setOnClickListener(null);
    viewLecturerLevel = null;
    viewCost.setOnClickListener(null);
    viewCost = null;
    viewTimeToWork.setOnClickListener(null);
    viewTimeToWork = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewProfession.setOnClickListener(null);
    viewProfession = null;
    viewWorkUnit.setOnClickListener(null);
    viewWorkUnit = null;
    viewLecturerCoding.setOnClickListener(null);
    viewLecturerCoding = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;

    // Marks this binding as cleared, which the check at the top of unbind relies on.
    this.target = null;
  }
}
