/*
 * Binds a MyLectureZoneActivity to its layout. The constructor looks up twenty-three views by id
 * inside source and writes them into fields of the activity. It also attaches click listeners to
 * five views: back, title_right, edit_tv, edit_img and particulars_img. Every click is forwarded
 * to the activity's single onClick, which receives the clicked view. unbind clears the activity
 * fields, detaches all five listeners and then nulls target, so a binding can be unbound only
 * once. Until unbind runs, the activity stays reachable through the listeners held by those five
 * views.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class MyLectureZoneActivity_ViewBinding<T extends MyLectureZoneActivity> implements Unbinder {
  protected T target;

  private View backView;

  /**
   * Like backView, these fields exist only so unbind can detach listeners. edit_tv, edit_img and
   * particulars_img are never stored on the activity, so these fields are the only references to
   * them.
   */
  private View titleRightView;

  private View editTvView;

  private View editImgView;

  private View particularsImgView;

  @UiThread
  public MyLectureZoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // main_layout_rl and main_layout are separate ids bound to different fields and types: a
    // RelativeLayout and a LinearLayout.
    target.main_layout_rl = Utils.findRequiredViewAsType(source, R.id.main_layout_rl, "field 'main_layout_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tpye1_layout = Utils.findRequiredViewAsType(source, R.id.tpye1_layout, "field 'tpye1_layout'", LinearLayout.class);
    target.tpye2_layout = Utils.findRequiredViewAsType(source, R.id.tpye2_layout, "field 'tpye2_layout'", FrameLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // title_right is cast to TextView here, so the layout must declare it as a TextView or a
    // subclass, otherwise binding fails.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.tightTextLayout = Utils.findRequiredViewAsType(source, R.id.tight_text_layout, "field 'tightTextLayout'", LinearLayout.class);
    target.toolbarTpye1 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbarTpye1'", LinearLayout.class);
    target.infoHeadImg = Utils.findRequiredViewAsType(source, R.id.info_head_img, "field 'infoHeadImg'", CircleImageView.class);
    target.mineVipImg = Utils.findRequiredViewAsType(source, R.id.mine_vip_img, "field 'mineVipImg'", ImageView.class);
    // mineName and minePhoneNum must be CustomTextView instances in the layout; a plain TextView
    // would fail the cast.
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", CustomTextView.class);
    target.minePhoneNum = Utils.findRequiredViewAsType(source, R.id.mine_phone_num, "field 'minePhoneNum'", CustomTextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.ctlayout = Utils.findRequiredViewAsType(source, R.id.ctlayout, "field 'ctlayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AdvViewPager.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.reply_ll = Utils.findRequiredViewAsType(source, R.id.reply_ll, "field 'reply_ll'", LinearLayout.class);
    target.reply_et = Utils.findRequiredViewAsType(source, R.id.reply_et, "field 'reply_et'", EditText.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // These three views are fetched only to attach click handlers. The description names just the
    // method because no field receives them.
    view = Utils.findRequiredView(source, R.id.edit_tv, "method 'onClick'");
    editTvView = view;
    // All five listeners share one onClick, so the activity has to branch on the view id.
    // Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_img, "method 'onClick'");
    editImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.particulars_img, "method 'onClick'");
    particularsImgView = view;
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
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its view references.
    target.main_layout_rl = null;
    target.back = null;
    target.tpye1_layout = null;
    target.tpye2_layout = null;
    target.titleTv = null;
    target.title_right = null;
    target.screenLayout = null;
    target.rightTv = null;
    target.tightTextLayout = null;
    target.toolbarTpye1 = null;
    target.infoHeadImg = null;
    target.mineVipImg = null;
    target.mineName = null;
    target.minePhoneNum = null;
    target.bannerLayout = null;
    target.ctlayout = null;
    target.appbar = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.mainLayout = null;
    target.reply_ll = null;
    target.reply_et = null;
    target.drawerLayout = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target. The binding's own references are cleared right after.
    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    editTvView.setOnClickListener(null);
    editTvView = null;
    editImgView.setOnClickListener(null);
    editImgView = null;
    particularsImgView.setOnClickListener(null);
    particularsImgView = null;

    // Set last, so the guard above rejects any further unbind.
    this.target = null;
  }
}
