/*
 * Binds the add-notice activity's header text, the title and content edit fields and their labels.
 * Clicks on the back, confirm and cancel controls all go to the activity's single onClick, which
 * must tell them apart by view id. Each click target's View is kept in a field only so unbind can
 * remove its listener, and unbind throws if the bindings were already cleared.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class TmAddNoticeActivity_ViewBinding<T extends TmAddNoticeActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View confirmView;

  private View cancelView;

  @UiThread
  public TmAddNoticeActivity_ViewBinding(final T activity, View source) {
    this.target = activity;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all five views.
    activity.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    activity.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    activity.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    activity.contentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'contentTitle'", TextView.class);
    View view;
    // The three click targets have no activity field. Their listeners are ButterKnife's debouncing
    // listener, so a rapid second tap is not delivered as a separate click.
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.title = null;
    target.content = null;
    target.titleTitle = null;
    target.contentTitle = null;

    // Listeners are removed before the fields are nulled, so the views stop holding references to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
