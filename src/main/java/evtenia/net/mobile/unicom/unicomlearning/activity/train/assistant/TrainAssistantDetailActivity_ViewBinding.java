/*
 * Wires the views of the train assistant detail screen into fields of a
 * TrainAssistantDetailActivity and sends taps on four views to the activity, then undoes that
 * wiring on request. The constructor looks up each view by id in source, stores it in the matching
 * target field, and attaches debounced click listeners to the back, buy-now, cancel and refresh
 * views. unbind may run only once; afterwards target is null and a second call throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.ImageCycleView;

public class TrainAssistantDetailActivity_ViewBinding<T extends TrainAssistantDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here as well as in target fields, so unbind can remove their
   * listeners whatever the activity has done with its own fields.
   */
  private View viewBack;

  private View viewBuyNowBtn;

  private View viewCancelBtn;

  private View viewRefreshBtn;

  @UiThread
  public TrainAssistantDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message. If source has no view with this id,
    // findRequiredView throws IllegalStateException naming the field and method, and fields
    // assigned before that point stay set.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    // DebouncingOnClickListener shares one enabled flag among all such listeners. A click that
    // arrives before the main thread runs the re-enable posted by the previous click is dropped,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AdvViewPager.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.mImageCycleView = Utils.findRequiredViewAsType(source, R.id.header_banner, "field 'mImageCycleView'", ImageCycleView.class);
    target.buyNowBtnText = Utils.findRequiredViewAsType(source, R.id.buy_now_btn_text, "field 'buyNowBtnText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_now_btn, "field 'buyNowBtn' and method 'onClick'");
    target.buyNowBtn = Utils.castView(view, R.id.buy_now_btn, "field 'buyNowBtn'", RelativeLayout.class);
    viewBuyNowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Refresh_btn has no activity field, so viewRefreshBtn is the only reference unbind can use to
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.Refresh_btn, "method 'onClick'");
    viewRefreshBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other three handlers, this one calls the no-argument onClick, so the activity
        // is not told which view was tapped.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag: it is set in the constructor and nulled at the end of
    // unbind, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.titleTv = null;
    target.titleRight = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.bannerLayout = null;
    target.mImageCycleView = null;
    target.buyNowBtnText = null;
    target.buyNowBtn = null;
    target.bottomLayout = null;
    target.emptyLayout = null;
    target.cancelBtn = null;

    // Each listener captures target, so detaching it stops the views from keeping the activity
    // reachable and from calling into it after unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBuyNowBtn.setOnClickListener(null);
    viewBuyNowBtn = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
    viewRefreshBtn.setOnClickListener(null);
    viewRefreshBtn = null;

    this.target = null;
  }
}
