/*
 * Connects RecommendCourseActivity's annotated fields to views found under a source view and
 * routes taps on five views to the activity's onClick. The constructor looks up each id through
 * ButterKnife's Utils, which throws IllegalStateException when a required view is missing or has
 * the wrong type, so the layout must contain all of them. The five clickable views are also kept
 * here so unbind can detach their listeners; unbind then nulls every bound field and the target,
 * and a second unbind throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.recommendcourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * T may be any subclass of the activity, since only its fields and onClick are touched.
 */
public class RecommendCourseActivity_ViewBinding<T extends RecommendCourseActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it so that a second call fails.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener; the four view fields below serve the same
   * purpose.
   */
  private View titleTvView;

  private View screenLayoutView;

  private View backType1View;

  private View resetBtnView;

  private View confirmBtnView;

  @UiThread
  public RecommendCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One variable is reused for each view that needs both a field and a click listener.
    View view;
    target.textViewType5 = Utils.findRequiredViewAsType(source, R.id.textView_type5, "field 'textViewType5'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    // The description names both the field and the method, so the error for a missing view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.title_tv_type5, "field 'titleTvType5' and method 'onClick'");
    target.titleTvType5 = Utils.castView(view, R.id.title_tv_type5, "field 'titleTvType5'", TextView.class);
    titleTvView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a double tap runs onClick once; the clicked view is passed on so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleRightType5 = Utils.findRequiredViewAsType(source, R.id.title_right_type5, "field 'titleRightType5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onClick'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    screenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.tightTextLayout = Utils.findRequiredViewAsType(source, R.id.tight_text_layout, "field 'tightTextLayout'", LinearLayout.class);
    target.toolbarTpye1 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbarTpye1'", LinearLayout.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_type1, "field 'back_type1' and method 'onClick'");
    target.back_type1 = Utils.castView(view, R.id.back_type1, "field 'back_type1'", LinearLayout.class);
    backType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", IndexViewPager.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.title_right = Utils.findRequiredView(source, R.id.title_right, "field 'title_right'");
    target.screenRecycler = Utils.findRequiredViewAsType(source, R.id.screen_recycler, "field 'screenRecycler'", NestedRecyclerView.class);
    // reset_btn and confirm_btn have no field in the activity: only their listeners are set, and
    // the views are held here for unbind.
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onClick'");
    resetBtnView = view;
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
    // A second call fails here because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewType5 = null;
    target.back = null;
    target.titleTvType5 = null;
    target.titleRightType5 = null;
    target.screenLayout = null;
    target.rightTv = null;
    target.tightTextLayout = null;
    target.toolbarTpye1 = null;
    target.toolbarMain = null;
    target.back_type1 = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.back_img = null;
    target.title_right = null;
    target.screenRecycler = null;

    // Removing the listeners stops the views from holding the activity through the target.
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    screenLayoutView.setOnClickListener(null);
    screenLayoutView = null;
    backType1View.setOnClickListener(null);
    backType1View = null;
    resetBtnView.setOnClickListener(null);
    resetBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    this.target = null;
  }
}
