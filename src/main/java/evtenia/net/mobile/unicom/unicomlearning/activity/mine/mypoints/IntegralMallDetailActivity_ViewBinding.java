package evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.ImageCycleView;
import evtenia.net.mobile.unicom.unicomlearning.view.MyRecyclerView;

/**
 * Binds the mall item detail: toolbar, banner carousel, recommendation list and bottom tools; back
 * and the buy button go to onClick.
 */
public class IntegralMallDetailActivity_ViewBinding<T extends IntegralMallDetailActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewBuyNowBtn;

  @UiThread
  public IntegralMallDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbarTpye1 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbarTpye1'", LinearLayout.class);
    target.ctlayout = Utils.findRequiredViewAsType(source, R.id.ctlayout, "field 'ctlayout'", CollapsingToolbarLayout.class);
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    target.tightTextLayout = Utils.findRequiredViewAsType(source, R.id.tight_text_layout, "field 'tightTextLayout'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.mImageCycleView = Utils.findRequiredViewAsType(source, R.id.mImageCycleView, "field 'mImageCycleView'", ImageCycleView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.courseBottomToolLyt = Utils.findRequiredViewAsType(source, R.id.course_bottom_tool_lyt, "field 'courseBottomToolLyt'", LinearLayout.class);
    target.favBtn = Utils.findRequiredViewAsType(source, R.id.fav_btn, "field 'favBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_now_btn, "field 'buyNowBtn' and method 'onClick'");
    target.buyNowBtn = Utils.castView(view, R.id.buy_now_btn, "field 'buyNowBtn'", Button.class);
    viewBuyNowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerView, "field 'recommendRecyclerView'", MyRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.titleTv = null;
    target.titleRight = null;
    target.rightTv = null;
    target.toolbarTpye1 = null;
    target.ctlayout = null;
    target.screenLayout = null;
    target.tightTextLayout = null;
    target.appbar = null;
    target.mainLayout = null;
    target.mImageCycleView = null;
    target.drawerLayout = null;
    target.courseBottomToolLyt = null;
    target.favBtn = null;
    target.buyNowBtn = null;
    target.bannerLayout = null;
    target.nestedScrollView = null;
    target.recommendRecyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBuyNowBtn.setOnClickListener(null);
    viewBuyNowBtn = null;

    this.target = null;
  }
}
