/*
 * Connects the views of a training-details screen to the fields of a TrainDetailsActivity and
 * routes the screen's clickable views to the activity's click handlers. The constructor looks up
 * each view by resource id inside a given root view, checks its type, stores it on the activity,
 * and attaches a debouncing click listener where the activity handles the click. Views that carry
 * a listener are also kept in private fields of this object, because the activity's own fields
 * hold only typed references and some clickable views have no activity field at all. unbind
 * reverses the work: it nulls the activity fields, removes every listener it attached, and then
 * forgets the activity, so it can run only once per binding.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import evtenia.net.mobile.unicom.unicomlearning.view.countdownview.CountDownView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * Generic over T so a subclass of TrainDetailsActivity can be bound through the same code; it is
 * used through the Unbinder interface, whose only call here is unbind. Every field assignment
 * below writes straight into the activity, so those fields must be visible from this package.
 */
public class TrainDetailsActivity_ViewBinding<T extends TrainDetailsActivity> implements Unbinder {
  /**
   * The activity being bound; it stays non-null from construction until unbind, and unbind uses a
   * null value here to detect that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each private View field below stores one view that received a click listener in the
   * constructor, so unbind can detect it with setOnClickListener(null) without going through the
   * activity's fields, which unbind has already nulled by then.
   */
  private View backView;

  private View titleRightView;

  private View buyNowBtnView;

  private View resetBtnView;

  private View confirmBtnView;

  private View linearDrawerView;

  private View rightMainLayoutView;

  private View catalogueItem1View;

  private View catalogueItem4View;

  private View catalogueItem5View;

  private View catalogueItem6View;

  private View catalogueItem7View;

  private View catalogueItem8View;

  private View catalogueItem9View;

  private View catalogueItem10View;

  private View catalogueItem11View;

  private View cancelBtnView;

  /**
   * trainScheduleView, trainNoticeView and refreshBtnView have no matching activity field; these
   * private fields are the only references this object keeps to them, and unbind needs them to
   * remove their listeners.
   */
  private View trainScheduleView;

  private View trainNoticeView;

  private View refreshBtnView;

  /**
   * Must run on the main thread, after the activity's layout has been inflated so that source
   * contains every id below. Any lookup that fails throws right away, leaving the fields bound
   * before it set and the rest untouched, with no listener attached past that point.
   */
  @UiThread
  public TrainDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a field and a listener, so the same
    // found instance is cast, saved and given its listener.
    View view;
    // findRequiredView throws an IllegalStateException naming the description string when
    // R.id.back is absent from source, so a layout without this id fails at bind time instead of
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that the found view is a LinearLayout and throws with the field name in the
    // message if it is not; the result is stored on the activity.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and hands the accepted ones to doClick,
    // which passes the clicked view to the activity's onClick(View) so the activity can switch on
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check in one call; it is used for
    // views that need only a field and no listener.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to the bottom buttons are all bound without listeners; changing their
    // types in the layout requires the matching Class argument here to change too, or binding
    // throws.
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.tightTextLayout = Utils.findRequiredViewAsType(source, R.id.tight_text_layout, "field 'tightTextLayout'", LinearLayout.class);
    target.toolbarTpye1 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbarTpye1'", LinearLayout.class);
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'courseImg'", ImageView.class);
    target.openVipBtn = Utils.findRequiredViewAsType(source, R.id.open_vip_btn, "field 'openVipBtn'", TextView.class);
    target.courseTypeImg = Utils.findRequiredViewAsType(source, R.id.course_type_img, "field 'courseTypeImg'", ImageView.class);
    target.enrollCount = Utils.findRequiredViewAsType(source, R.id.enroll_count, "field 'enrollCount'", TextView.class);
    target.praiseCount = Utils.findRequiredViewAsType(source, R.id.praise_count, "field 'praiseCount'", TextView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
    target.playerContentLayout = Utils.findRequiredViewAsType(source, R.id.player_content_layout, "field 'playerContentLayout'", LinearLayout.class);
    target.countDownview = Utils.findRequiredViewAsType(source, R.id.countDownview, "field 'countDownview'", CountDownView.class);
    target.liveContentLayout = Utils.findRequiredViewAsType(source, R.id.live_content_layout, "field 'liveContentLayout'", LinearLayout.class);
    target.playerImg = Utils.findRequiredViewAsType(source, R.id.player_img, "field 'playerImg'", ImageView.class);
    target.hdImg = Utils.findRequiredViewAsType(source, R.id.hd_img, "field 'hdImg'", ImageView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.ctlayout = Utils.findRequiredViewAsType(source, R.id.ctlayout, "field 'ctlayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Field and id names differ here: the field magicIndicator is read from R.id.magic_indicator1,
    // so renaming the id in the layout must be mirrored in this call.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
    // AdvViewPager is a project view class; the cast checks only that the view at R.id.view_pager
    // is that type or a subclass of it.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AdvViewPager.class);
    // The buy button is a RelativeLayout, not a Button, so the cast uses RelativeLayout.class; its
    // label is bound separately later as buyNowBtnText.
    view = Utils.findRequiredView(source, R.id.buy_now_btn, "field 'buyNowBtn' and method 'onClick'");
    target.buyNowBtn = Utils.castView(view, R.id.buy_now_btn, "field 'buyNowBtn'", RelativeLayout.class);
    buyNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.courseBottomToolLyt = Utils.findRequiredViewAsType(source, R.id.course_bottom_tool_lyt, "field 'courseBottomToolLyt'", LinearLayout.class);
    // drawerLayout and the layouts after it belong to the same inflated tree as the toolbar views
    // above; all lookups search the one source view.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.tbText = Utils.findRequiredViewAsType(source, R.id.tb_text, "field 'tbText'", TextView.class);
    target.tbRightText = Utils.findRequiredViewAsType(source, R.id.tb_right_text, "field 'tbRightText'", TextView.class);
    target.tbImg = Utils.findRequiredViewAsType(source, R.id.tb_img, "field 'tbImg'", ImageView.class);
    target.rightRecyclerviewCourse = Utils.findRequiredViewAsType(source, R.id.right_recyclerview_course, "field 'rightRecyclerviewCourse'", RecyclerView.class);
    target.accessTv = Utils.findRequiredViewAsType(source, R.id.access_tv, "field 'accessTv'", TextView.class);
    target.accessRightTv = Utils.findRequiredViewAsType(source, R.id.access_right_tv, "field 'accessRightTv'", TextView.class);
    target.accessImg = Utils.findRequiredViewAsType(source, R.id.access_img, "field 'accessImg'", ImageView.class);
    target.rightAccessRecyclerClassify = Utils.findRequiredViewAsType(source, R.id.right_access_recycler_classify, "field 'rightAccessRecyclerClassify'", RecyclerView.class);
    target.accessLayout = Utils.findRequiredViewAsType(source, R.id.access_layout, "field 'accessLayout'", LinearLayout.class);
    target.directionTv = Utils.findRequiredViewAsType(source, R.id.direction_tv, "field 'directionTv'", TextView.class);
    target.directionRightTv = Utils.findRequiredViewAsType(source, R.id.direction_right_tv, "field 'directionRightTv'", TextView.class);
    target.directionImg = Utils.findRequiredViewAsType(source, R.id.direction_img, "field 'directionImg'", ImageView.class);
    target.rightRecyclerviewDirection = Utils.findRequiredViewAsType(source, R.id.right_recyclerview_direction, "field 'rightRecyclerviewDirection'", RecyclerView.class);
    target.directionLayout = Utils.findRequiredViewAsType(source, R.id.direction_layout, "field 'directionLayout'", LinearLayout.class);
    target.insideScreenLayout = Utils.findRequiredViewAsType(source, R.id.inside_screen_layout, "field 'insideScreenLayout'", LinearLayout.class);
    // The m-prefixed views mirror the unprefixed course, access and direction views above with
    // their own ids; each pair is bound independently, so a change to one set leaves the other
    // unchanged.
    target.mTbText = Utils.findRequiredViewAsType(source, R.id.m_tb_text, "field 'mTbText'", TextView.class);
    target.mTbRightText = Utils.findRequiredViewAsType(source, R.id.m_tb_right_text, "field 'mTbRightText'", TextView.class);
    target.mTbImg = Utils.findRequiredViewAsType(source, R.id.m_tb_img, "field 'mTbImg'", ImageView.class);
    target.courseLayout = Utils.findRequiredViewAsType(source, R.id.course_layout, "field 'courseLayout'", LinearLayout.class);
    target.mRightRecyclerviewCourse = Utils.findRequiredViewAsType(source, R.id.m_right_recyclerview_course, "field 'mRightRecyclerviewCourse'", RecyclerView.class);
    target.mAccessTv = Utils.findRequiredViewAsType(source, R.id.m_access_tv, "field 'mAccessTv'", TextView.class);
    target.mAccessRightTv = Utils.findRequiredViewAsType(source, R.id.m_access_right_tv, "field 'mAccessRightTv'", TextView.class);
    target.mAccessImg = Utils.findRequiredViewAsType(source, R.id.m_access_img, "field 'mAccessImg'", ImageView.class);
    target.mRightAccessRecyclerClassify = Utils.findRequiredViewAsType(source, R.id.m_right_access_recycler_classify, "field 'mRightAccessRecyclerClassify'", RecyclerView.class);
    target.mAccessLayout = Utils.findRequiredViewAsType(source, R.id.m_access_layout, "field 'mAccessLayout'", LinearLayout.class);
    target.mDirectionTv = Utils.findRequiredViewAsType(source, R.id.m_direction_tv, "field 'mDirectionTv'", TextView.class);
    target.mDirectionRightTv = Utils.findRequiredViewAsType(source, R.id.m_direction_right_tv, "field 'mDirectionRightTv'", TextView.class);
    target.mDirectionImg = Utils.findRequiredViewAsType(source, R.id.m_direction_img, "field 'mDirectionImg'", ImageView.class);
    target.mRightRecyclerviewDirection = Utils.findRequiredViewAsType(source, R.id.m_right_recyclerview_direction, "field 'mRightRecyclerviewDirection'", RecyclerView.class);
    target.mDirectionLayout = Utils.findRequiredViewAsType(source, R.id.m_direction_layout, "field 'mDirectionLayout'", LinearLayout.class);
    target.courseTypeRightTv = Utils.findRequiredViewAsType(source, R.id.course_type_right_tv, "field 'courseTypeRightTv'", TextView.class);
    // MyLRecyclerView is a project view class; the type check accepts only that class or its
    // subclasses at these three ids.
    target.courseTypeRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_type_recyclerview, "field 'courseTypeRecyclerview'", MyLRecyclerView.class);
    target.courseStateRightTv = Utils.findRequiredViewAsType(source, R.id.course_state_right_tv, "field 'courseStateRightTv'", TextView.class);
    target.courseStateImg = Utils.findRequiredViewAsType(source, R.id.course_state_img, "field 'courseStateImg'", ImageView.class);
    target.courseStateRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_state_recyclerview, "field 'courseStateRecyclerview'", MyLRecyclerView.class);
    target.courseVideoRightTv = Utils.findRequiredViewAsType(source, R.id.course_video_right_tv, "field 'courseVideoRightTv'", TextView.class);
    target.courseVideoImg = Utils.findRequiredViewAsType(source, R.id.course_video_img, "field 'courseVideoImg'", ImageView.class);
    target.courseVideoRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_video_recyclerview, "field 'courseVideoRecyclerview'", MyLRecyclerView.class);
    target.outsideScreenLayout = Utils.findRequiredViewAsType(source, R.id.outside_screen_layout, "field 'outsideScreenLayout'", LinearLayout.class);
    // Reset and confirm buttons share the single onClick(View) handler with every other clickable
    // view here, so the activity must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'onClick'");
    target.resetBtn = Utils.castView(view, R.id.reset_btn, "field 'resetBtn'", Button.class);
    resetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.classifyLayout = Utils.findRequiredViewAsType(source, R.id.classify_layout, "field 'classifyLayout'", LinearLayout.class);
    target.catalogueLayout = Utils.findRequiredViewAsType(source, R.id.catalogue_layout, "field 'catalogueLayout'", LinearLayout.class);
    // The drawer container and the right main layout each have a listener of their own, so taps on
    // them reach onClick(View) with these views as the argument.
    view = Utils.findRequiredView(source, R.id.linearDrawer, "field 'linearDrawer' and method 'onClick'");
    target.linearDrawer = Utils.castView(view, R.id.linearDrawer, "field 'linearDrawer'", LinearLayout.class);
    linearDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_main_layout, "field 'rightMainLayout' and method 'onClick'");
    target.rightMainLayout = Utils.castView(view, R.id.right_main_layout, "field 'rightMainLayout'", RelativeLayout.class);
    rightMainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // NestedRecyclerView is a project view class; screenRecycler and examRecycler are both bound
    // to it.
    target.screenRecycler = Utils.findRequiredViewAsType(source, R.id.screen_recycler, "field 'screenRecycler'", NestedRecyclerView.class);
    target.courseScreen = Utils.findRequiredViewAsType(source, R.id.course_screen, "field 'courseScreen'", RelativeLayout.class);
    // The field overview_screen keeps its underscore name; the field name in the description
    // string must match it for the error message to point to the right field.
    target.overview_screen = Utils.findRequiredViewAsType(source, R.id.overview_screen, "field 'overview_screen'", RelativeLayout.class);
    target.examScreen = Utils.findRequiredViewAsType(source, R.id.exam_screen, "field 'examScreen'", RelativeLayout.class);
    // Catalogue items are bound one by one, each with its own id, field, saved view and listener;
    // adding an item means repeating all four steps here and the two matching clears in unbind.
    view = Utils.findRequiredView(source, R.id.catalogue_item1, "field 'catalogueItem1' and method 'onClick'");
    target.catalogueItem1 = Utils.castView(view, R.id.catalogue_item1, "field 'catalogueItem1'", TextView.class);
    catalogueItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item4, "field 'catalogueItem4' and method 'onClick'");
    target.catalogueItem4 = Utils.castView(view, R.id.catalogue_item4, "field 'catalogueItem4'", TextView.class);
    catalogueItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item5, "field 'catalogueItem5' and method 'onClick'");
    target.catalogueItem5 = Utils.castView(view, R.id.catalogue_item5, "field 'catalogueItem5'", TextView.class);
    catalogueItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item6, "field 'catalogueItem6' and method 'onClick'");
    target.catalogueItem6 = Utils.castView(view, R.id.catalogue_item6, "field 'catalogueItem6'", TextView.class);
    catalogueItem6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item7, "field 'catalogueItem7' and method 'onClick'");
    target.catalogueItem7 = Utils.castView(view, R.id.catalogue_item7, "field 'catalogueItem7'", TextView.class);
    catalogueItem7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item8, "field 'catalogueItem8' and method 'onClick'");
    target.catalogueItem8 = Utils.castView(view, R.id.catalogue_item8, "field 'catalogueItem8'", TextView.class);
    catalogueItem8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item9, "field 'catalogueItem9' and method 'onClick'");
    target.catalogueItem9 = Utils.castView(view, R.id.catalogue_item9, "field 'catalogueItem9'", TextView.class);
    catalogueItem9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item10, "field 'catalogueItem10' and method 'onClick'");
    target.catalogueItem10 = Utils.castView(view, R.id.catalogue_item10, "field 'catalogueItem10'", TextView.class);
    catalogueItem10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item11, "field 'catalogueItem11' and method 'onClick'");
    target.catalogueItem11 = Utils.castView(view, R.id.catalogue_item11, "field 'catalogueItem11'", TextView.class);
    catalogueItem11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exam reset and confirm buttons are bound as plain fields with no listener, unlike
    // resetBtn and confirmBtn above, so clicks on them do not reach onClick through this class.
    target.examRecycler = Utils.findRequiredViewAsType(source, R.id.exam_recycler, "field 'examRecycler'", NestedRecyclerView.class);
    target.examResetBtn = Utils.findRequiredViewAsType(source, R.id.exam_reset_btn, "field 'examResetBtn'", Button.class);
    target.examConfirmBtn = Utils.findRequiredViewAsType(source, R.id.exam_confirm_btn, "field 'examConfirmBtn'", Button.class);
    target.examClassifyLayout = Utils.findRequiredViewAsType(source, R.id.exam_classify_layout, "field 'examClassifyLayout'", LinearLayout.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageButton.class);
    // The field mImageCycleView is read from R.id.header_banner, another place where field and id
    // names differ.
    target.mImageCycleView = Utils.findRequiredViewAsType(source, R.id.header_banner, "field 'mImageCycleView'", ImageCycleView.class);
    // cancelBtn is a TextView acting as a button; it uses the same lookup, cast, save and listener
    // steps as the other clickable views.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buyNowBtnText = Utils.findRequiredViewAsType(source, R.id.buy_now_btn_text, "field 'buyNowBtnText'", TextView.class);
    target.dataScreen = Utils.findRequiredViewAsType(source, R.id.data_screen, "field 'dataScreen'", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // Only a listener is needed for this view, so findRequiredView is used without castView and no
    // activity field is set; the description mentions only the method for that reason.
    view = Utils.findRequiredView(source, R.id.catalogue_train_schedule, "method 'onClick'");
    trainScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_train_notice, "method 'onClick'");
    trainNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh button is found through R.id.Refresh_btn, with a capital letter in the id name,
    // and kept only in refreshBtnView.
    view = Utils.findRequiredView(source, R.id.Refresh_btn, "method 'onClick'");
    refreshBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike every other listener here, this one calls the activity's no-argument onClick(),
        // so the refresh handler does not receive the clicked view and is a separate overload from
        // onClick(View).
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the null check and all the clearing below work on one
    // consistent reference.
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once; callers must not call unbind again after it has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the views be released with the activity's layout; activity
    // code that reads these fields after unbind gets null.
    target.back = null;
    target.titleTv = null;
    target.titleRight = null;
    target.screenLayout = null;
    target.rightTv = null;
    target.tightTextLayout = null;
    target.toolbarTpye1 = null;
    target.courseImg = null;
    target.openVipBtn = null;
    target.courseTypeImg = null;
    target.enrollCount = null;
    target.praiseCount = null;
    target.viewCount = null;
    target.playerContentLayout = null;
    target.countDownview = null;
    target.liveContentLayout = null;
    target.playerImg = null;
    target.hdImg = null;
    target.bannerLayout = null;
    target.ctlayout = null;
    target.appbar = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.buyNowBtn = null;
    target.courseBottomToolLyt = null;
    target.drawerLayout = null;
    target.mainLayout = null;
    target.bottomLayout = null;
    target.tbText = null;
    target.tbRightText = null;
    target.tbImg = null;
    target.rightRecyclerviewCourse = null;
    target.accessTv = null;
    target.accessRightTv = null;
    target.accessImg = null;
    target.rightAccessRecyclerClassify = null;
    target.accessLayout = null;
    target.directionTv = null;
    target.directionRightTv = null;
    target.directionImg = null;
    target.rightRecyclerviewDirection = null;
    target.directionLayout = null;
    target.insideScreenLayout = null;
    target.mTbText = null;
    target.mTbRightText = null;
    target.mTbImg = null;
    target.courseLayout = null;
    target.mRightRecyclerviewCourse = null;
    target.mAccessTv = null;
    target.mAccessRightTv = null;
    target.mAccessImg = null;
    target.mRightAccessRecyclerClassify = null;
    target.mAccessLayout = null;
    target.mDirectionTv = null;
    target.mDirectionRightTv = null;
    target.mDirectionImg = null;
    target.mRightRecyclerviewDirection = null;
    target.mDirectionLayout = null;
    target.courseTypeRightTv = null;
    target.courseTypeRecyclerview = null;
    target.courseStateRightTv = null;
    target.courseStateImg = null;
    target.courseStateRecyclerview = null;
    target.courseVideoRightTv = null;
    target.courseVideoImg = null;
    target.courseVideoRecyclerview = null;
    target.outsideScreenLayout = null;
    target.resetBtn = null;
    target.confirmBtn = null;
    target.classifyLayout = null;
    target.catalogueLayout = null;
    target.linearDrawer = null;
    target.rightMainLayout = null;
    target.screenRecycler = null;
    target.courseScreen = null;
    target.overview_screen = null;
    target.examScreen = null;
    target.catalogueItem1 = null;
    target.catalogueItem4 = null;
    target.catalogueItem5 = null;
    target.catalogueItem6 = null;
    target.catalogueItem7 = null;
    target.catalogueItem8 = null;
    target.catalogueItem9 = null;
    target.catalogueItem10 = null;
    target.catalogueItem11 = null;
    target.examRecycler = null;
    target.examResetBtn = null;
    target.examConfirmBtn = null;
    target.examClassifyLayout = null;
    target.rightIcon = null;
    target.mImageCycleView = null;
    target.cancelBtn = null;
    target.buyNowBtnText = null;
    target.dataScreen = null;
    target.contentLayout = null;
    target.emptyLayout = null;

    // Each saved view loses its listener, which removes the anonymous listener and with it its
    // reference to the target activity; every view given a listener in the constructor is cleared
    // here, including the three that have no activity field.
    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    buyNowBtnView.setOnClickListener(null);
    buyNowBtnView = null;
    resetBtnView.setOnClickListener(null);
    resetBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    linearDrawerView.setOnClickListener(null);
    linearDrawerView = null;
    rightMainLayoutView.setOnClickListener(null);
    rightMainLayoutView = null;
    catalogueItem1View.setOnClickListener(null);
    catalogueItem1View = null;
    catalogueItem4View.setOnClickListener(null);
    catalogueItem4View = null;
    catalogueItem5View.setOnClickListener(null);
    catalogueItem5View = null;
    catalogueItem6View.setOnClickListener(null);
    catalogueItem6View = null;
    catalogueItem7View.setOnClickListener(null);
    catalogueItem7View = null;
    catalogueItem8View.setOnClickListener(null);
    catalogueItem8View = null;
    catalogueItem9View.setOnClickListener(null);
    catalogueItem9View = null;
    catalogueItem10View.setOnClickListener(null);
    catalogueItem10View = null;
    catalogueItem11View.setOnClickListener(null);
    catalogueItem11View = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    trainScheduleView.setOnClickListener(null);
    trainScheduleView = null;
    trainNoticeView.setOnClickListener(null);
    trainNoticeView = null;
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;

    // Cleared last so the guard at the top rejects any further unbind call, and so this object no
    // longer refers to the activity.
    this.target = null;
  }
}
