/*
 * Attaches the activity to its layout. The constructor fills fourteen activity fields with text
 * views, edit texts, an image view and a layout, and makes three views (the image, goBack and
 * confirm) send taps to the activity's onClick(View). Unbind then nulls all fourteen fields,
 * detaches the three listeners and drops the activity, and it may run only once.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class TmAddFaceCourseActivity_ViewBinding<T extends TmAddFaceCourseActivity> implements Unbinder {
  protected T target;

  private View imgView;

  private View goBackView;

  private View confirmBtnView;

  @UiThread
  public TmAddFaceCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These lookups are type-checked: a view of the wrong class, such as a TextView where
    // description expects an EditText, makes the lookup throw instead of assigning.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", EditText.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.keyWords = Utils.findRequiredViewAsType(source, R.id.keyWords, "field 'keyWords'", EditText.class);
    // img is the only view that is both an activity field and a click target, so it is found once,
    // cast for the field and kept in imgView for unbind.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    // The same view object goes into the field and gets the listener, so no second lookup of
    // R.id.img is needed.
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These assignments still read from the same source view, so placing them after the img click
    // wiring has no effect on the result.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.codeTitle = Utils.findRequiredViewAsType(source, R.id.code_title, "field 'codeTitle'", TextView.class);
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TextView.class);
    target.durationTitle = Utils.findRequiredViewAsType(source, R.id.duration_title, "field 'durationTitle'", TextView.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    goBackView = view;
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
    // Rejects a second unbind before any nulled field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.description = null;
    target.code = null;
    target.name = null;
    target.duration = null;
    target.period = null;
    target.point = null;
    target.keyWords = null;
    target.img = null;
    target.mainLayout = null;
    target.codeTitle = null;
    target.nameTitle = null;
    target.durationTitle = null;
    target.imgTitle = null;

    // Listeners are cleared after the fields are nulled; the activity no longer sees img at this
    // point, but imgView still holds it until it is cleared here.
    imgView.setOnClickListener(null);
    imgView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    this.target = null;
  }
}
