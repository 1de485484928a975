/*
 * Connects the add-teacher screen's layout to a TmAddTeacherActivity by looking up each view by id
 * under a root view and storing it in the activity's fields. Seven clickable views are wired to
 * the activity's single onClick. Those views are kept here so that unbind can later detach their
 * listeners and clear every field. The constructor must run first; unbind may then be called
 * exactly once, because a second call throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class TmAddTeacherActivity_ViewBinding<T extends TmAddTeacherActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are cleared, and unbind checks that
   * to reject a repeated call.
   */
  protected T target;

  /**
   * Each of these View fields keeps one clickable view only so that unbind can remove its
   * listener; views bound purely as fields are not kept here.
   */
  private View nationView;

  private View educationView;

  private View imgView;

  private View goBackView;

  private View dateOfBirthBtnView;

  private View joinWorkDateBtnView;

  private View confirmBtnView;

  @UiThread
  public TmAddTeacherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs a listener, whether or not it is also
    // stored in a field.
    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.userGroupNameTitle = Utils.findRequiredViewAsType(source, R.id.userGroupName_title, "field 'userGroupNameTitle'", TextView.class);
    target.userGroupName = Utils.findRequiredViewAsType(source, R.id.userGroupName, "field 'userGroupName'", EditText.class);
    target.sexTitle = Utils.findRequiredViewAsType(source, R.id.sex_title, "field 'sexTitle'", TextView.class);
    target.sexRadioGroup = Utils.findRequiredViewAsType(source, R.id.sex_radio_group, "field 'sexRadioGroup'", RadioGroup.class);
    // Nation is both a field and a click target, so it is found once as a plain View and then
    // cast, giving the field and the listener the same instance.
    view = Utils.findRequiredView(source, R.id.nation, "field 'nation' and method 'onClick'");
    target.nation = Utils.castView(view, R.id.nation, "field 'nation'", TextView.class);
    nationView = view;
    // Every listener forwards to the same target.onClick, so the activity must tell the sources
    // apart by the clicked view's id; the debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
    target.emailTitle = Utils.findRequiredViewAsType(source, R.id.email_title, "field 'emailTitle'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.dateOfBirth = Utils.findRequiredViewAsType(source, R.id.date_of_birth, "field 'dateOfBirth'", TextView.class);
    target.joinWorkDate = Utils.findRequiredViewAsType(source, R.id.joinWorkDate, "field 'joinWorkDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.education, "field 'education' and method 'onClick'");
    target.education = Utils.castView(view, R.id.education, "field 'education'", TextView.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.jobTitle, "field 'jobTitle'", EditText.class);
    target.direction = Utils.findRequiredViewAsType(source, R.id.direction, "field 'direction'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phone_title, "field 'phoneTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.major = Utils.findRequiredViewAsType(source, R.id.major, "field 'major'", EditText.class);
    // The back button, the two date buttons and the confirm button are bound only for clicks and
    // have no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_of_birth_btn, "method 'onClick'");
    dateOfBirthBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.joinWorkDateBtn, "method 'onClick'");
    joinWorkDateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    confirmBtnView = view;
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
    // Guards against a second unbind, since the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields lets the activity drop its references to the view hierarchy once it is
    // unbound.
    target.titleText = null;
    target.nameTitle = null;
    target.name = null;
    target.userGroupNameTitle = null;
    target.userGroupName = null;
    target.sexTitle = null;
    target.sexRadioGroup = null;
    target.nation = null;
    target.phoneNum = null;
    target.emailTitle = null;
    target.email = null;
    target.dateOfBirth = null;
    target.joinWorkDate = null;
    target.education = null;
    target.jobTitle = null;
    target.direction = null;
    target.description = null;
    target.phoneTitle = null;
    target.img = null;
    target.mainLayout = null;
    target.major = null;

    // The anonymous listeners capture the target, so removing them also breaks the path from these
    // views back to the activity.
    nationView.setOnClickListener(null);
    nationView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    dateOfBirthBtnView.setOnClickListener(null);
    dateOfBirthBtnView = null;
    joinWorkDateBtnView.setOnClickListener(null);
    joinWorkDateBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    // Cleared last so that the null check at the top only trips after a complete unbind.
    this.target = null;
  }
}
