/*
 * Connects a CourseDetailActivity to the views of its layout. The constructor looks up each
 * required view in source, stores the typed view in the activity's field, and attaches a debounced
 * click listener that forwards to the activity. The view* fields remember each view that got a
 * listener so that unbind can detach it later. unbind is the inverse and runs once: it nulls every
 * activity field, removes every listener, then drops target, after which a second call throws.
 * Every looked-up id must exist in source or construction fails.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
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
import evtenia.net.mobile.unicom.unicomlearning.view.countdownview.CountDownView;

public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, and unbind treats
   * null here as a sign that it has already run.
   */
  protected T target;

  /**
   * Each view* field holds a view that received a click listener, kept only so unbind can clear
   * that listener; views bound without a listener have no such field.
   */
  private View viewBack;

  private View viewTitleRight;

  private View viewZanBtn;

  private View viewFavBtn;

  private View viewBuyNowBtn;

  private View viewShareBtn;

  /**
   * The share, catalogue, right-text and refresh views are kept here only for their listeners; the
   * activity gets no field for them.
   */
  private View viewCatalogueItem1;

  private View viewCatalogueCourseMaterials;

  private View viewCatalogueCaseSearch;

  private View viewCatalogueDetailCourse;

  private View viewCatalogueCourseTeacher;

  private View viewCatalogueItem6;

  private View viewCatalogueItem7;

  private View viewCatalogueCourseMember;

  private View viewCatalogueCourseExam;

  private View viewCatalogueItem10;

  private View viewCatalogueItem22;

  private View viewRightTv;

  private View viewRefreshBtn;

  @UiThread
  public CourseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each lookup that carries a listener: the untyped view is found first,
    // then cast into the activity field, then remembered and given its listener.
    View view;
    // findRequiredView throws when R.id.back is absent from source; the description string names
    // the field and method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before the activity field is written,
    // and fails with the same kind of named error otherwise.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    // The debounced listener ignores a further click that arrives before the main thread's next
    // posted run, so a double tap reaches onClick once. All of these targets share one onClick,
    // which receives the clicked view and has to branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound without a listener go through findRequiredViewAsType, which does the lookup and
    // the type check in one call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    target.tightTextLayout = Utils.findRequiredViewAsType(source, R.id.tight_text_layout, "field 'tightTextLayout'", LinearLayout.class);
    target.toolbarTpye1 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbarTpye1'", LinearLayout.class);
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'courseImg'", ImageView.class);
    target.openVipBtn = Utils.findRequiredViewAsType(source, R.id.open_vip_btn, "field 'openVipBtn'", TextView.class);
    target.courseTypeImg = Utils.findRequiredViewAsType(source, R.id.course_type_img, "field 'courseTypeImg'", ImageView.class);
    target.enrollCount = Utils.findRequiredViewAsType(source, R.id.enroll_count, "field 'enrollCount'", TextView.class);
    target.praiseCount = Utils.findRequiredViewAsType(source, R.id.praise_count, "field 'praiseCount'", TextView.class);
    target.collectorsCount = Utils.findRequiredViewAsType(source, R.id.collectors_count, "field 'collectorsCount'", TextView.class);
    target.playerContentLayout = Utils.findRequiredViewAsType(source, R.id.player_content_layout, "field 'playerContentLayout'", LinearLayout.class);
    target.countDownview = Utils.findRequiredViewAsType(source, R.id.countDownview, "field 'countDownview'", CountDownView.class);
    target.liveContentLayout = Utils.findRequiredViewAsType(source, R.id.live_content_layout, "field 'liveContentLayout'", LinearLayout.class);
    target.playerImg = Utils.findRequiredViewAsType(source, R.id.player_img, "field 'playerImg'", ImageView.class);
    target.hdImg = Utils.findRequiredViewAsType(source, R.id.hd_img, "field 'hdImg'", ImageView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.ctlayout = Utils.findRequiredViewAsType(source, R.id.ctlayout, "field 'ctlayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The field name and the id differ here: magicIndicator is filled from R.id.magic_indicator1.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
    // mViewPager is typed as the project's AdvViewPager, so the layout must use that class at
    // R.id.view_pager or the cast fails.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AdvViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zan_btn, "field 'zanBtn' and method 'onClick'");
    target.zanBtn = Utils.castView(view, R.id.zan_btn, "field 'zanBtn'", TextView.class);
    viewZanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fav_btn, "field 'favBtn' and method 'onClick'");
    target.favBtn = Utils.castView(view, R.id.fav_btn, "field 'favBtn'", TextView.class);
    viewFavBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_now_btn, "field 'buyNowBtn' and method 'onClick'");
    // buyNowBtn is the only click target cast to Button rather than TextView or LinearLayout.
    target.buyNowBtn = Utils.castView(view, R.id.buy_now_btn, "field 'buyNowBtn'", Button.class);
    viewBuyNowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.courseBottomToolLyt = Utils.findRequiredViewAsType(source, R.id.course_bottom_tool_lyt, "field 'courseBottomToolLyt'", LinearLayout.class);
    target.catalogueLayout = Utils.findRequiredViewAsType(source, R.id.catalogue_layout, "field 'catalogueLayout'", LinearLayout.class);
    target.rightMainLayout = Utils.findRequiredViewAsType(source, R.id.right_main_layout, "field 'rightMainLayout'", RelativeLayout.class);
    target.linearDrawer = Utils.findRequiredViewAsType(source, R.id.linearDrawer, "field 'linearDrawer'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // From here on the description names only the method, because these views are looked up for
    // their click listener alone and are never stored in the activity.
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    viewShareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item1, "method 'onClick'");
    viewCatalogueItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_course_materials, "method 'onClick'");
    viewCatalogueCourseMaterials = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_case_search, "method 'onClick'");
    viewCatalogueCaseSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_detail_course, "method 'onClick'");
    viewCatalogueDetailCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_course_teacher, "method 'onClick'");
    viewCatalogueCourseTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item6, "method 'onClick'");
    viewCatalogueItem6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item7, "method 'onClick'");
    viewCatalogueItem7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_course_member, "method 'onClick'");
    viewCatalogueCourseMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_course_exam, "method 'onClick'");
    viewCatalogueCourseExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item10, "method 'onClick'");
    viewCatalogueItem10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item22, "method 'onClick'");
    viewCatalogueItem22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
  viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  // The id is spelled Refresh_btn with a capital letter, and the layout must use that exact
  // spelling.
  view = Utils.findRequiredView(source, R.id.Refresh_btn, "method 'onClick'");
  viewRefreshBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike every other listener here, the refresh button calls the activity's no-argument
        // onClick, so that handler never learns which view was tapped.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to every bound view, including those that also carry
    // listeners.
    target.back = null;
    target.titleTv = null;
    target.titleRight = null;
    target.screenLayout = null;
    target.tightTextLayout = null;
    target.toolbarTpye1 = null;
    target.courseImg = null;
    target.openVipBtn = null;
    target.courseTypeImg = null;
    target.enrollCount = null;
    target.praiseCount = null;
    target.collectorsCount = null;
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
    target.drawerLayout = null;
    target.mainLayout = null;
    target.zanBtn = null;
    target.favBtn = null;
    target.buyNowBtn = null;
    target.courseBottomToolLyt = null;
    target.catalogueLayout = null;
    target.rightMainLayout = null;
    target.linearDrawer = null;
    target.bottomLayout = null;
    target.emptyLayout = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener; only after that is the stored view reference dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewZanBtn.setOnClickListener(null);
    viewZanBtn = null;
    viewFavBtn.setOnClickListener(null);
    viewFavBtn = null;
    viewBuyNowBtn.setOnClickListener(null);
    viewBuyNowBtn = null;
    viewShareBtn.setOnClickListener(null);
    viewShareBtn = null;
    viewCatalogueItem1.setOnClickListener(null);
    viewCatalogueItem1 = null;
    viewCatalogueCourseMaterials.setOnClickListener(null);
    viewCatalogueCourseMaterials = null;
    viewCatalogueCaseSearch.setOnClickListener(null);
    viewCatalogueCaseSearch = null;
    viewCatalogueDetailCourse.setOnClickListener(null);
    viewCatalogueDetailCourse = null;
    viewCatalogueCourseTeacher.setOnClickListener(null);
    viewCatalogueCourseTeacher = null;
    viewCatalogueItem6.setOnClickListener(null);
    viewCatalogueItem6 = null;
    viewCatalogueItem7.setOnClickListener(null);
    viewCatalogueItem7 = null;
    viewCatalogueCourseMember.setOnClickListener(null);
    viewCatalogueCourseMember = null;
    viewCatalogueCourseExam.setOnClickListener(null);
    viewCatalogueCourseExam = null;
    viewCatalogueItem10.setOnClickListener(null);
    viewCatalogueItem10 = null;
    viewCatalogueItem22.setOnClickListener(null);
    viewCatalogueItem22 = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewRefreshBtn.setOnClickListener(null);
    viewRefreshBtn = null;

    // Set last, so the null check above rejects any further unbind.
    this.target = null;
  }
}
