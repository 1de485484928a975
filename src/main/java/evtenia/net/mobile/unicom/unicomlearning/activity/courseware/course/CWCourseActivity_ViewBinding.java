/*
 * Wires the course screen's layout to its activity. The constructor finds each required view by id
 * in the source hierarchy and stores it on the target. Clicks from four views go to the target's
 * single onClick(View) handler. Views that only carry a listener are kept in private fields so
 * unbind can detach them. unbind must follow construction and may run once: it clears the target's
 * view fields, removes each listener, then drops the target.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class CWCourseActivity_ViewBinding<T extends CWCourseActivity> implements Unbinder {
  /**
   * Null after unbind, so its value tells whether the bindings are still live.
   */
  protected T target;

  private View rightIconView;

  private View goBackView;

  private View tagSelectBtnView;

  private View makeCourseBtnView;

  @UiThread
  public CWCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view has another type, so a layout mismatch shows up at binding time rather than as a
    // later null.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onClick'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageButton.class);
    rightIconView = view;
    // Clicks are debounced, then passed on with the clicked view so the shared onClick can tell
    // the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goBack, "field 'goBack' and method 'onClick'");
    target.goBack = Utils.castView(view, R.id.goBack, "field 'goBack'", LinearLayout.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.magicTabLayout = Utils.findRequiredViewAsType(source, R.id.magic_tab_layout, "field 'magicTabLayout'", RelativeLayout.class);
    // This button has no target field; tagSelectBtnView is its only reference, kept so unbind can
    // clear the listener.
    view = Utils.findRequiredView(source, R.id.tag_selectBtn, "method 'onClick'");
    tagSelectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_course_btn, "method 'onClick'");
    makeCourseBtnView = view;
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
    // A second unbind finds target null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;
    target.mViewPager = null;
    target.mainLayout = null;
    target.titleText = null;
    target.rightIcon = null;
    target.goBack = null;
    target.magicTabLayout = null;

    // Listeners are removed so a later click cannot call onClick on an activity whose view fields
    // are already null.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    tagSelectBtnView.setOnClickListener(null);
    tagSelectBtnView = null;
    makeCourseBtnView.setOnClickListener(null);
    makeCourseBtnView = null;

    this.target = null;
  }
}
