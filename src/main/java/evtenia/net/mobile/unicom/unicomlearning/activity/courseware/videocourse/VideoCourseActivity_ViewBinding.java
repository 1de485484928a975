/*
 * Binds the video-course screen's views into a VideoCourseActivity. Nine fields are filled from
 * the source view, and the back and shooting views also forward their clicks to the activity's
 * onClick. Those two clicked views are kept privately so that unbind can detach their listeners
 * after nulling the fields. A second unbind throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager;

public class VideoCourseActivity_ViewBinding<T extends VideoCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind; the other seven bound views get no listener, so they need no such
   * reference.
   */
  private View viewBack;

  private View viewShooting;

  @UiThread
  public VideoCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_refresh = Utils.findRequiredViewAsType(source, R.id.title_refresh, "field 'title_refresh'", ImageView.class);
    target.screen_layout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screen_layout'", LinearLayout.class);
    // Lookup and cast are separate steps here because the same view object is needed for both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shooting, "field 'shooting' and method 'onClick'");
    target.shooting = Utils.castView(view, R.id.shooting, "field 'shooting'", RadioButton.class);
    viewShooting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // picture_btn gets no listener from this binding, so of the two radio buttons only shooting
    // reaches onClick through it.
    target.picture_btn = Utils.findRequiredViewAsType(source, R.id.picture_btn, "field 'picture_btn'", RadioButton.class);
    // The layout view must be an IndexViewPager; a plain ViewPager under this id fails the type
    // check and the constructor throws.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", IndexViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_right_text = null;
    target.title_tv = null;
    target.title_refresh = null;
    target.screen_layout = null;
    target.back = null;
    target.shooting = null;
    target.picture_btn = null;
    target.view_pager = null;
    target.radioGroup = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShooting.setOnClickListener(null);
    viewShooting = null;

    this.target = null;
  }
}
