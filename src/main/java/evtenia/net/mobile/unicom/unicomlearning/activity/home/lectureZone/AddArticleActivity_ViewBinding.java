/*
 * Butter Knife view binding for AddArticleActivity. The constructor finds each bound view in
 * source by id, casts it and stores it in the activity's fields. It also routes clicks on back and
 * setting_img to target.onClick. unbind undoes all of this, clearing the fields and listeners, and
 * a second call throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class AddArticleActivity_ViewBinding<T extends AddArticleActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept so that unbind can detach the listeners set on them.
   */
  private View settingImgView;

  private View backView;

  @UiThread
  public AddArticleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // string names the field in that error.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.lengthTextView = Utils.findRequiredViewAsType(source, R.id.text_length, "field 'lengthTextView'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // setting_img is both a field and a click target. It is looked up once as a plain View, kept
    // for unbind, and then cast for the field.
    settingImgView = Utils.findRequiredView(source, R.id.setting_img, "field 'setting_img' and method 'onClick'");
    target.setting_img = Utils.castView(settingImgView, R.id.setting_img, "field 'setting_img'", ImageView.class);
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick.
    settingImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.setting_layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'setting_layout'", LinearLayout.class);
    target.read_rg = Utils.findRequiredViewAsType(source, R.id.read_rg, "field 'read_rg'", RadioGroup.class);
    target.comments_rg = Utils.findRequiredViewAsType(source, R.id.comments_rg, "field 'comments_rg'", RadioGroup.class);
    target.reading_rb1 = Utils.findRequiredViewAsType(source, R.id.reading_rb1, "field 'reading_rb1'", RadioButton.class);
    target.reading_rb2 = Utils.findRequiredViewAsType(source, R.id.reading_rb2, "field 'reading_rb2'", RadioButton.class);
    target.comments_rb1 = Utils.findRequiredViewAsType(source, R.id.comments_rb1, "field 'comments_rb1'", RadioButton.class);
    target.comments_rb2 = Utils.findRequiredViewAsType(source, R.id.comments_rb2, "field 'comments_rb2'", RadioButton.class);
    // back has no field in the activity, only a click handler, so it stays a plain View.
    backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target marks bindings that were already cleared, so a second unbind fails instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentEt = null;
    target.titleEt = null;
    target.lengthTextView = null;
    target.titleRight = null;
    target.titleTv = null;
    target.setting_img = null;
    target.setting_layout = null;
    target.read_rg = null;
    target.comments_rg = null;
    target.reading_rb1 = null;
    target.reading_rb2 = null;
    target.comments_rb1 = null;
    target.comments_rb2 = null;

    // Clearing the listeners drops the anonymous listeners that hold the target.
    settingImgView.setOnClickListener(null);
    settingImgView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
