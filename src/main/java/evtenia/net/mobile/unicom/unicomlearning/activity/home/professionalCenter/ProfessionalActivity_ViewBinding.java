/*
 * Binds the views of a ProfessionalActivity layout to the activity's fields and sends clicks from
 * eighteen of those views to the activity's single onClick method. The constructor looks up each
 * view by resource id inside the given source view, checks its type, and assigns it to the
 * matching field on the target. Views that take clicks are also kept in private fields of this
 * binder, so that unbind can detach their listeners after the target's own fields have been
 * cleared. The constructor runs once when binding, and unbind may then run exactly once; the
 * target reference records which of these two states the binding is in.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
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
import evtenia.net.mobile.unicom.unicomlearning.view.ImageCycleView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * The type parameter lets this binding accept a ProfessionalActivity or any subclass of it, with
 * every field assignment made through that reference.
 */
public class ProfessionalActivity_ViewBinding<T extends ProfessionalActivity> implements Unbinder {
  /**
   * Holds the bound activity between construction and unbind. Null means unbind has already run,
   * and unbind checks for that before doing anything else.
   */
  protected T target;

  /**
   * Each of these eighteen fields keeps one view that received a click listener. Keeping them here
   * lets unbind remove the listeners without reading the target's fields, which unbind has already
   * set to null by then. The constructor assigns every one of them or throws before it returns.
   */
  private View backView;
  private View screenLayoutView;
  private View resetBtnView;
  private View confirmBtnView;
  private View linearDrawerView;
  private View rightMainLayoutView;
  private View catalogueItem1View;
  private View catalogueItem2View;
  private View catalogueItem3View;
  private View catalogueItem4View;
  private View catalogueItem5View;
  private View catalogueItem6View;
  private View catalogueItem7View;
  private View catalogueItem8View;
  private View catalogueItem9View;
  private View catalogueItem10View;
  private View catalogueItem11View;
  private View backType1View;

  /**
   * Must run on the main thread, because it calls setOnClickListener on views. A missing id or a
   * wrong view type throws while binding, and any field assigned before the failure keeps its
   * value. The views are bound strictly in the order written, which is also the order unbind
   * clears them.
   */
  @UiThread
  public ProfessionalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message. It names both the field and
    // the handler method, so a missing id reports exactly which binding failed.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks the view against the field's declared type, here LinearLayout, before the
    // assignment. A layout element of any other class fails at this point instead of later inside
    // the activity.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // Kept here as well as in target.back, because unbind nulls target.back before it removes this
    // view's listener.
    backView = view;
    // A debounced listener drops a click that arrives while a previous debounced click is still
    // being handled. Two quick taps on any of these views therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every handler in this binder forwards to the same target.onClick. The activity has to
        // branch on the clicked view, for example by its id, to tell back, reset, confirm and the
        // catalogue items apart.
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, and is used for views
    // that have no click handler. The id title_tv_type5 and the field name titleTv differ, so
    // renaming either one means updating this pairing.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv_type5, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onClick'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    screenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.tightTextLayout = Utils.findRequiredViewAsType(source, R.id.tight_text_layout, "field 'tightTextLayout'", LinearLayout.class);
    target.toolbarTpye1 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbarTpye1'", LinearLayout.class);
    target.enrollCount = Utils.findRequiredViewAsType(source, R.id.enroll_count, "field 'enrollCount'", TextView.class);
    // praiseCount is bound as an ImageView. The element with id praise_count must be an ImageView
    // or a subclass of it, or binding fails here.
    target.praiseCount = Utils.findRequiredViewAsType(source, R.id.praise_count, "field 'praiseCount'", ImageView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.ctlayout = Utils.findRequiredViewAsType(source, R.id.ctlayout, "field 'ctlayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The field magicIndicator is read from id magic_indicator1. The indicator type comes from the
    // imported MagicIndicator library.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
    // AdvViewPager is a project view class, and the layout must declare view_pager with that exact
    // class or a subclass of it.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AdvViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    // The lines from here to directionLayout bind three parallel groups, named tb, access and
    // direction. Each group has a text, a right-hand text, an image, a RecyclerView and, for
    // access and direction, a layout.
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
    // The same three groups are bound a second time from ids with an m_ prefix, together with
    // courseLayout. The two sets are separate views, and the prefixed fields only ever receive the
    // prefixed ids.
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
    // The three course lists, for type, state and video, use the project's MyLRecyclerView rather
    // than a plain RecyclerView. The layout must declare them with that class.
    target.courseTypeRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_type_recyclerview, "field 'courseTypeRecyclerview'", MyLRecyclerView.class);
    target.courseStateRightTv = Utils.findRequiredViewAsType(source, R.id.course_state_right_tv, "field 'courseStateRightTv'", TextView.class);
    target.courseStateImg = Utils.findRequiredViewAsType(source, R.id.course_state_img, "field 'courseStateImg'", ImageView.class);
    target.courseStateRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_state_recyclerview, "field 'courseStateRecyclerview'", MyLRecyclerView.class);
    target.courseVideoRightTv = Utils.findRequiredViewAsType(source, R.id.course_video_right_tv, "field 'courseVideoRightTv'", TextView.class);
    target.courseVideoImg = Utils.findRequiredViewAsType(source, R.id.course_video_img, "field 'courseVideoImg'", ImageView.class);
    target.courseVideoRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_video_recyclerview, "field 'courseVideoRecyclerview'", MyLRecyclerView.class);
    target.outsideScreenLayout = Utils.findRequiredViewAsType(source, R.id.outside_screen_layout, "field 'outsideScreenLayout'", LinearLayout.class);
    // resetBtn and confirmBtn are the only Buttons in this binder that get a click listener.
    view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'onClick'");
    target.resetBtn = Utils.castView(view, R.id.reset_btn, "field 'resetBtn'", Button.class);
    resetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.classifyLayout = Utils.findRequiredViewAsType(source, R.id.classify_layout, "field 'classifyLayout'", LinearLayout.class);
    target.catalogueLayout = Utils.findRequiredViewAsType(source, R.id.catalogue_layout, "field 'catalogueLayout'", LinearLayout.class);
    // linearDrawer is a LinearLayout, yet it receives a click listener like the buttons. Taps on
    // it therefore reach onClick too.
    view = Utils.findRequiredView(source, R.id.linearDrawer, "field 'linearDrawer' and method 'onClick'");
    target.linearDrawer = Utils.castView(view, R.id.linearDrawer, "field 'linearDrawer'", LinearLayout.class);
    linearDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // rightMainLayout is cast to RelativeLayout, unlike the other clickable containers, which are
    // LinearLayouts.
    view = Utils.findRequiredView(source, R.id.right_main_layout, "field 'rightMainLayout' and method 'onClick'");
    target.rightMainLayout = Utils.castView(view, R.id.right_main_layout, "field 'rightMainLayout'", RelativeLayout.class);
    rightMainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // screenRecycler and examRecycler are bound as the project's NestedRecyclerView class.
    target.screenRecycler = Utils.findRequiredViewAsType(source, R.id.screen_recycler, "field 'screenRecycler'", NestedRecyclerView.class);
    target.courseScreen = Utils.findRequiredViewAsType(source, R.id.course_screen, "field 'courseScreen'", RelativeLayout.class);
    // The field is named overview_screen with an underscore. unbind refers to it by that same
    // name, so both places change together.
    target.overview_screen = Utils.findRequiredViewAsType(source, R.id.overview_screen, "field 'overview_screen'", RelativeLayout.class);
    target.examScreen = Utils.findRequiredViewAsType(source, R.id.exam_screen, "field 'examScreen'", RelativeLayout.class);
    // The eleven catalogue items from here on are bound in the same way. Each one is a TextView
    // with its own stored view field and its own listener, and each listener forwards to onClick.
    view = Utils.findRequiredView(source, R.id.catalogue_item1, "field 'catalogueItem1' and method 'onClick'");
    target.catalogueItem1 = Utils.castView(view, R.id.catalogue_item1, "field 'catalogueItem1'", TextView.class);
    catalogueItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item2, "field 'catalogueItem2' and method 'onClick'");
    target.catalogueItem2 = Utils.castView(view, R.id.catalogue_item2, "field 'catalogueItem2'", TextView.class);
    catalogueItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item3, "field 'catalogueItem3' and method 'onClick'");
    target.catalogueItem3 = Utils.castView(view, R.id.catalogue_item3, "field 'catalogueItem3'", TextView.class);
    catalogueItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item4, "field 'catalogueItem4' and method 'onClick'");
    target.catalogueItem4 = Utils.castView(view, R.id.catalogue_item4, "field 'catalogueItem4'", TextView.class);
    catalogueItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item5, "field 'catalogueItem5' and method 'onClick'");
    target.catalogueItem5 = Utils.castView(view, R.id.catalogue_item5, "field 'catalogueItem5'", TextView.class);
    catalogueItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item6, "field 'catalogueItem6' and method 'onClick'");
    target.catalogueItem6 = Utils.castView(view, R.id.catalogue_item6, "field 'catalogueItem6'", TextView.class);
    catalogueItem6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item7, "field 'catalogueItem7' and method 'onClick'");
    target.catalogueItem7 = Utils.castView(view, R.id.catalogue_item7, "field 'catalogueItem7'", TextView.class);
    catalogueItem7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item8, "field 'catalogueItem8' and method 'onClick'");
    target.catalogueItem8 = Utils.castView(view, R.id.catalogue_item8, "field 'catalogueItem8'", TextView.class);
    catalogueItem8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item9, "field 'catalogueItem9' and method 'onClick'");
    target.catalogueItem9 = Utils.castView(view, R.id.catalogue_item9, "field 'catalogueItem9'", TextView.class);
    catalogueItem9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item10, "field 'catalogueItem10' and method 'onClick'");
    target.catalogueItem10 = Utils.castView(view, R.id.catalogue_item10, "field 'catalogueItem10'", TextView.class);
    catalogueItem10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item11, "field 'catalogueItem11' and method 'onClick'");
    target.catalogueItem11 = Utils.castView(view, R.id.catalogue_item11, "field 'catalogueItem11'", TextView.class);
    catalogueItem11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // examResetBtn and examConfirmBtn are bound only as fields, with no listener in this binder.
    // Clicks on them reach onClick only if the activity sets a listener itself.
    target.examRecycler = Utils.findRequiredViewAsType(source, R.id.exam_recycler, "field 'examRecycler'", NestedRecyclerView.class);
    target.examResetBtn = Utils.findRequiredViewAsType(source, R.id.exam_reset_btn, "field 'examResetBtn'", Button.class);
    target.examConfirmBtn = Utils.findRequiredViewAsType(source, R.id.exam_confirm_btn, "field 'examConfirmBtn'", Button.class);
    target.examClassifyLayout = Utils.findRequiredViewAsType(source, R.id.exam_classify_layout, "field 'examClassifyLayout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.textViewType5 = Utils.findRequiredViewAsType(source, R.id.textView_type5, "field 'textViewType5'", TextView.class);
    // backType1 is a separate clickable container from back. Both forward to the same onClick.
    view = Utils.findRequiredView(source, R.id.back_type1, "field 'backType1' and method 'onClick'");
    target.backType1 = Utils.castView(view, R.id.back_type1, "field 'backType1'", LinearLayout.class);
    backType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleRightType5 = Utils.findRequiredViewAsType(source, R.id.title_right_type5, "field 'titleRightType5'", TextView.class);
    // mImageCycleView is read from id banner, while the field bannerLayout is read from a
    // different id, banner_layout.
    target.mImageCycleView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mImageCycleView'", ImageCycleView.class);
  }

  /**
   * Subclasses that override this method must call super, which is what CallSuper marks, so that
   * every field and listener here is still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local so that the null check and the field clearing below both
    // work on one reference.
    T target = this.target;
    // A second call throws, because the last step of the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each view field on the activity is set to null, so that after unbind the activity no longer
    // holds any view from this layout. The list follows the constructor's order.
    target.back = null;
    target.titleTv = null;
    target.screenLayout = null;
    target.rightTv = null;
    target.tightTextLayout = null;
    target.toolbarTpye1 = null;
    target.enrollCount = null;
    target.praiseCount = null;
    target.viewCount = null;
    target.bannerLayout = null;
    target.ctlayout = null;
    target.appbar = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.drawerLayout = null;
    target.mainLayout = null;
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
    target.catalogueItem2 = null;
    target.catalogueItem3 = null;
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
    target.backImg = null;
    target.textViewType5 = null;
    target.backType1 = null;
    target.titleRightType5 = null;
    target.mImageCycleView = null;

    // Removing each listener matters because every anonymous listener keeps the constructor's
    // target parameter, and through it the activity, for as long as it stays attached to its view.
    // None of these stored views can be null here, because the constructor assigns all eighteen or
    // throws before it returns.
    backView.setOnClickListener(null);
    backView = null;
    screenLayoutView.setOnClickListener(null);
    screenLayoutView = null;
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
    catalogueItem2View.setOnClickListener(null);
    catalogueItem2View = null;
    catalogueItem3View.setOnClickListener(null);
    catalogueItem3View = null;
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
    backType1View.setOnClickListener(null);
    backType1View = null;

    // Cleared last, so that an exception thrown earlier in unbind leaves the binding still marked
    // as bound.
    this.target = null;
  }
}
