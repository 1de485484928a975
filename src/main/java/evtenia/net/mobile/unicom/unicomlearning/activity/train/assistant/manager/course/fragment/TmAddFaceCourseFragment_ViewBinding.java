/*
 * Binds the fields of TmAddFaceCourseFragment to views in source by id and routes clicks on the
 * image and the confirm button to its onClick. Each required lookup throws when a view is missing
 * or has the wrong type, so the layout must contain all of them. unbind undoes this work: it nulls
 * every field, removes both click listeners and clears target, and a second call throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.fragment;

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

public class TmAddFaceCourseFragment_ViewBinding<T extends TmAddFaceCourseFragment> implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener; there is one for the image and one for
   * the confirm button.
   */
  private View imgView;

  private View confirmBtnView;

  @UiThread
  public TmAddFaceCourseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", EditText.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.keyWords = Utils.findRequiredViewAsType(source, R.id.keyWords, "field 'keyWords'", EditText.class);
    // img is both a field and a click source, so the view is looked up once, cast, and kept.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.codeTitle = Utils.findRequiredViewAsType(source, R.id.code_title, "field 'codeTitle'", TextView.class);
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TextView.class);
    target.durationTitle = Utils.findRequiredViewAsType(source, R.id.duration_title, "field 'durationTitle'", TextView.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", TextView.class);
    // confirm_btn has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Removing the listeners drops the references they hold to target.
    imgView.setOnClickListener(null);
    imgView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    this.target = null;
  }
}
