/*
 * Binds a course image, an indicator, a custom view pager and a title text into the activity's
 * fields, with no click handling. The target parameter is not final because no listener closure
 * captures it. unbind only has fields to null before it drops the target.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;

public class InfoCourseDetailActivity_ViewBinding<T extends InfoCourseDetailActivity> implements Unbinder {
  protected T bindingTarget;

  @UiThread
  public InfoCourseDetailActivity_ViewBinding(T target, View source) {
    this.bindingTarget = target;

    target.courseImg = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'courseImg'", ImageView.class);
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
    // The view under view_pager is cast to AdvViewPager, so the layout must hold that type or the
    // cast check fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AdvViewPager.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.bindingTarget;
    // Guards against a double unbind: the first call leaves bindingTarget null, so the second
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.courseImg = null;
    target.magicIndicator1 = null;
    target.viewPager = null;
    target.titleText = null;

    this.bindingTarget = null;
  }
}
