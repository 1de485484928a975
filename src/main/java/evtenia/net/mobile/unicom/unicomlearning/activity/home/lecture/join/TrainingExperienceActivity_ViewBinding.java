/*
 * Binds the training-experience form: it finds the title, right-hand text, company name, duties,
 * job content and start and end date views under a root view, stores them in the activity, and
 * sends clicks on all but the title to the activity's one onClick method. The back button is wired
 * for clicks only. unbind, allowed once, nulls those fields, removes each listener through the
 * private copies kept here and drops the activity.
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

public class TrainingExperienceActivity_ViewBinding<T extends TrainingExperienceActivity> implements Unbinder {
  protected T target;

  private View viewRightText;

  private View viewCompanyName;

  private View viewDuties;

  private View viewJobContent;

  private View viewStartDate;

  private View viewEndDate;

  /**
   * Held only here since the activity keeps no field for the back button; unbind needs it to
   * detach that listener.
   */
  private View viewGoBack;

  /**
   * Throws while binding if any of these ids is missing under source or has the wrong type,
   * leaving earlier fields already set.
   */
  @UiThread
  public TrainingExperienceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    viewRightText = view;
    // Each listener is debounced and forwards the clicked view to onClick, so the activity
    // distinguishes the right-hand text, the form fields and the back button by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_name, "field 'companyName' and method 'onClick'");
    target.companyName = Utils.castView(view, R.id.company_name, "field 'companyName'", TextView.class);
    viewCompanyName = view;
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
    view = Utils.findRequiredView(source, R.id.job_content, "field 'jobContent' and method 'onClick'");
    target.jobContent = Utils.castView(view, R.id.job_content, "field 'jobContent'", TextView.class);
    viewJobContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'onClick'");
    target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", TextView.class);
    viewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'onClick'");
    target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", TextView.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // No cast and no target field: only the click matters here.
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
    // Guards against a second unbind, which would otherwise dereference the nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.rightText = null;
    target.companyName = null;
    target.duties = null;
    target.jobContent = null;
    target.startDate = null;
    target.endDate = null;

    // Listeners capture target, so they are removed before the binding lets go of the activity.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewCompanyName.setOnClickListener(null);
    viewCompanyName = null;
    viewDuties.setOnClickListener(null);
    viewDuties = null;
    viewJobContent.setOnClickListener(null);
    viewJobContent = null;
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;

    // After this, any further unbind call throws.
    this.target = null;
  }
}
