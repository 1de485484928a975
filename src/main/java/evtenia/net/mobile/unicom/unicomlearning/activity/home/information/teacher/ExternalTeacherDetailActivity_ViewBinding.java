/*
 * Wires an ExternalTeacherDetailActivity to its layout. The constructor finds seven views by id,
 * casts each to its declared type and stores it on the activity, then routes clicks on the back
 * view to the activity's onClick. unbind clears those seven fields, detaches the click listener
 * and drops the target, so it may run only once after construction.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;

public class ExternalTeacherDetailActivity_ViewBinding<T extends ExternalTeacherDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view only so unbind can remove its listener; the activity has no field for this
   * view.
   */
  private View backView;

  @UiThread
  public ExternalTeacherDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.toolbarTpye1 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbarTpye1'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AdvViewPager.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener suppresses repeat clicks until the main thread has handled the
    // first one, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Without this check a second call would reach backView, already null, and fail with a
    // NullPointerException instead of a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.titleRight = null;
    target.toolbarTpye1 = null;
    target.appbar = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.backImg = null;

    // The anonymous listener captures target, so removing it stops the back view from keeping the
    // activity reachable after unbind.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
