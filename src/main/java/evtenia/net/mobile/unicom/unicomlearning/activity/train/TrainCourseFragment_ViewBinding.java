/*
 * Binds TrainCourseFragment's tab indicator, view pager, title bar, right-hand text and icon, and
 * search box and button to its fields. Clicks on the right button area go to the fragment's
 * no-argument onClick(). Lookups run against the fragment's root view on the UI thread and throw
 * if any id is missing. unbind() nulls each field, detaches the one listener and clears target, so
 * a second call throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class TrainCourseFragment_ViewBinding<T extends TrainCourseFragment> implements Unbinder {
  protected T target;

  private View viewRightBtnLayout;

  @UiThread
  public TrainCourseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    // The right button area has no field of its own; it is found only to carry the listener, and
    // viewRightBtnLayout keeps it for unbind().
    view = Utils.findRequiredView(source, R.id.right_btn_layout, "method 'onClick'");
    viewRightBtnLayout = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since only this one control reaches the handler.
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;
    target.mViewPager = null;
    target.llTitleBar = null;
    target.rightText = null;
    target.rightIcon = null;
    target.searchEdit = null;
    target.searchBtn = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener after unbinding.
    viewRightBtnLayout.setOnClickListener(null);
    viewRightBtnLayout = null;

    this.target = null;
  }
}
