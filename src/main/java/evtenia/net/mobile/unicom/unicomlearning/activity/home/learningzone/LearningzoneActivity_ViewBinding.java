/*
 * Looks up every widget of an inflated layout by resource id, assigns each one to a field of a
 * LearningzoneActivity, and sends taps on sixteen of those views to the activity's single
 * onClick(View) method. The constructor does all the binding in one pass, and any lookup that
 * fails aborts construction with an exception that names the field. unbind() undoes the work: it
 * nulls the activity's fields, then detaches the click listeners through private references kept
 * for that purpose. The binding is meant for one bind/unbind cycle, because the second unbind()
 * call throws instead of silently doing nothing.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone;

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
import evtenia.net.mobile.unicom.unicomlearning.view.countdownview.CountDownView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * The generic bound lets the same binding fill fields of LearningzoneActivity or of any subclass
 * of it. The target is typed as T, so field writes and onClick calls are checked against that
 * activity type.
 */
public class LearningzoneActivity_ViewBinding<T extends LearningzoneActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind(). A null value is how unbind()
   * detects that the bindings were already released.
   */
  protected T target;

  /**
   * The raw View from the lookup, kept apart from target.back so unbind() can remove its listener
   * even after the activity field has been nulled. Each of the sixteen view* fields below pairs
   * with one clickable view in the same way.
   */
  private View viewBack;

  private View viewResetBtn;

  private View viewConfirmBtn;

  private View viewLinearDrawer;

  private View viewRightMainLayout;

  /**
   * There are eleven catalogue-item views, and each gets its own slot here so unbind() can clear
   * their listeners one by one. If an item is added to the layout and bound, it needs a matching
   * field here, a listener block in the constructor and a cleanup pair in unbind().
   */
  private View viewCatalogueItem1;

  private View viewCatalogueItem2;

  private View viewCatalogueItem3;

  private View viewCatalogueItem4;

  private View viewCatalogueItem5;

  private View viewCatalogueItem6;

  private View viewCatalogueItem7;

  private View viewCatalogueItem8;

  private View viewCatalogueItem9;

  private View viewCatalogueItem10;

  private View viewCatalogueItem11;

  /**
   * Must run on the main thread, because it reads the view hierarchy and installs listeners.
   * source is the root to search, and every id looked up below must exist under it. A single
   * missing id or wrong widget type throws before construction finishes, leaving the activity only
   * partly bound.
   */
  @UiThread
  public LearningzoneActivity_ViewBinding(final T target, View source) {
    // Stored first so that this.target is set before any listener can fire. unbind() later depends
    // on it being non-null.
    this.target = target;

    // One scratch variable is reused for every clickable view. It holds the untyped View long
    // enough to attach a listener and copy it into the matching private field.
    View view;
    // findRequiredView throws if the id is absent under source. The quoted text is not logic; it
    // only labels the field and method in that error message, so keep it accurate when renaming.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that the found view is a LinearLayout and throws with the same label if not.
    // Changing the widget type in the layout therefore requires changing both the activity field
    // and this class argument.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // Saved before the listener is attached, so the reference used for cleanup always points at
    // the exact view that received the listener.
    viewBack = view;
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier tap is still
    // being handled, until the main thread re-enables clicks. This prevents, for example, a double
    // tap on back from running onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view bound here forwards to this one method with the tapped view as its
        // argument. The activity must tell the sixteen sources apart, for example by v.getId(), so
        // new clickable ids must also be handled there.
        target.onClick(v);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the type
    // check in a single call. No private reference is kept for them, because unbind() only has to
    // null the activity field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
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
    // The resource id and the field name differ here: magic_indicator1 fills magicIndicator.
    // Renaming either side means editing this line to keep the two linked.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AdvViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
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
    // MyLRecyclerView is a project view type, and the cast succeeds only if the layout declares
    // this exact class or a subclass of it. The same applies to the other two MyLRecyclerView
    // fields and to the two NestedRecyclerView fields further down.
    target.courseTypeRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_type_recyclerview, "field 'courseTypeRecyclerview'", MyLRecyclerView.class);
    target.courseStateRightTv = Utils.findRequiredViewAsType(source, R.id.course_state_right_tv, "field 'courseStateRightTv'", TextView.class);
    target.courseStateImg = Utils.findRequiredViewAsType(source, R.id.course_state_img, "field 'courseStateImg'", ImageView.class);
    target.courseStateRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_state_recyclerview, "field 'courseStateRecyclerview'", MyLRecyclerView.class);
    target.courseVideoRightTv = Utils.findRequiredViewAsType(source, R.id.course_video_right_tv, "field 'courseVideoRightTv'", TextView.class);
    target.courseVideoImg = Utils.findRequiredViewAsType(source, R.id.course_video_img, "field 'courseVideoImg'", ImageView.class);
    target.courseVideoRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_video_recyclerview, "field 'courseVideoRecyclerview'", MyLRecyclerView.class);
    target.outsideScreenLayout = Utils.findRequiredViewAsType(source, R.id.outside_screen_layout, "field 'outsideScreenLayout'", LinearLayout.class);
    // From here the three-step pattern repeats: look up the raw view, cast it into the activity
    // field, remember it, then attach a debouncing listener. resetBtn and confirmBtn follow this
    // pattern, unlike the exam buttons bound at the end.
    view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'onClick'");
    target.resetBtn = Utils.castView(view, R.id.reset_btn, "field 'resetBtn'", Button.class);
    viewResetBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain lookups resume between the clickable groups. Their order only affects which missing id
    // is reported first, because each assignment is independent of the others.
    target.classifyLayout = Utils.findRequiredViewAsType(source, R.id.classify_layout, "field 'classifyLayout'", LinearLayout.class);
    target.catalogueLayout = Utils.findRequiredViewAsType(source, R.id.catalogue_layout, "field 'catalogueLayout'", LinearLayout.class);
    // The drawer container is itself clickable and reports to the same onClick. A tap on its empty
    // area reaches the activity unless a child view consumes the tap first.
    view = Utils.findRequiredView(source, R.id.linearDrawer, "field 'linearDrawer' and method 'onClick'");
    target.linearDrawer = Utils.castView(view, R.id.linearDrawer, "field 'linearDrawer'", LinearLayout.class);
    viewLinearDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rightMainLayout is cast as a RelativeLayout while linearDrawer is a LinearLayout. Both still
    // route to onClick and are both cleaned up in unbind().
    view = Utils.findRequiredView(source, R.id.right_main_layout, "field 'rightMainLayout' and method 'onClick'");
    target.rightMainLayout = Utils.castView(view, R.id.right_main_layout, "field 'rightMainLayout'", RelativeLayout.class);
    viewRightMainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.screenRecycler = Utils.findRequiredViewAsType(source, R.id.screen_recycler, "field 'screenRecycler'", NestedRecyclerView.class);
    target.courseScreen = Utils.findRequiredViewAsType(source, R.id.course_screen, "field 'courseScreen'", RelativeLayout.class);
    // The field name overview_screen is used as it stands. It must match the activity's
    // declaration exactly, underscore included, or this line stops compiling.
    target.overview_screen = Utils.findRequiredViewAsType(source, R.id.overview_screen, "field 'overview_screen'", RelativeLayout.class);
    target.examScreen = Utils.findRequiredViewAsType(source, R.id.exam_screen, "field 'examScreen'", RelativeLayout.class);
    // catalogueItem1 through catalogueItem11 repeat the identical pattern with ids catalogue_item1
    // to catalogue_item11. Each TextView ends up with its own listener instance, all of which call
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.catalogue_item1, "field 'catalogueItem1' and method 'onClick'");
    target.catalogueItem1 = Utils.castView(view, R.id.catalogue_item1, "field 'catalogueItem1'", TextView.class);
    viewCatalogueItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item2, "field 'catalogueItem2' and method 'onClick'");
    target.catalogueItem2 = Utils.castView(view, R.id.catalogue_item2, "field 'catalogueItem2'", TextView.class);
    viewCatalogueItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item3, "field 'catalogueItem3' and method 'onClick'");
    target.catalogueItem3 = Utils.castView(view, R.id.catalogue_item3, "field 'catalogueItem3'", TextView.class);
    viewCatalogueItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item4, "field 'catalogueItem4' and method 'onClick'");
    target.catalogueItem4 = Utils.castView(view, R.id.catalogue_item4, "field 'catalogueItem4'", TextView.class);
    viewCatalogueItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item5, "field 'catalogueItem5' and method 'onClick'");
    target.catalogueItem5 = Utils.castView(view, R.id.catalogue_item5, "field 'catalogueItem5'", TextView.class);
    viewCatalogueItem5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item6, "field 'catalogueItem6' and method 'onClick'");
    target.catalogueItem6 = Utils.castView(view, R.id.catalogue_item6, "field 'catalogueItem6'", TextView.class);
    viewCatalogueItem6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item7, "field 'catalogueItem7' and method 'onClick'");
    target.catalogueItem7 = Utils.castView(view, R.id.catalogue_item7, "field 'catalogueItem7'", TextView.class);
    viewCatalogueItem7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item8, "field 'catalogueItem8' and method 'onClick'");
    target.catalogueItem8 = Utils.castView(view, R.id.catalogue_item8, "field 'catalogueItem8'", TextView.class);
    viewCatalogueItem8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item9, "field 'catalogueItem9' and method 'onClick'");
    target.catalogueItem9 = Utils.castView(view, R.id.catalogue_item9, "field 'catalogueItem9'", TextView.class);
    viewCatalogueItem9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_item10, "field 'catalogueItem10' and method 'onClick'");
    target.catalogueItem10 = Utils.castView(view, R.id.catalogue_item10, "field 'catalogueItem10'", TextView.class);
    viewCatalogueItem10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last clickable view bound. After it, only typed lookups remain, so every one of
    // the sixteen private view* fields is non-null once the constructor returns normally.
    view = Utils.findRequiredView(source, R.id.catalogue_item11, "field 'catalogueItem11' and method 'onClick'");
    target.catalogueItem11 = Utils.castView(view, R.id.catalogue_item11, "field 'catalogueItem11'", TextView.class);
    viewCatalogueItem11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.examRecycler = Utils.findRequiredViewAsType(source, R.id.exam_recycler, "field 'examRecycler'", NestedRecyclerView.class);
    // examResetBtn and examConfirmBtn are looked up and typed as Button but get no listener here.
    // Because they have no private view* slot, unbind() only nulls the activity fields for them.
    target.examResetBtn = Utils.findRequiredViewAsType(source, R.id.exam_reset_btn, "field 'examResetBtn'", Button.class);
    target.examConfirmBtn = Utils.findRequiredViewAsType(source, R.id.exam_confirm_btn, "field 'examConfirmBtn'", Button.class);
    target.examClassifyLayout = Utils.findRequiredViewAsType(source, R.id.exam_classify_layout, "field 'examClassifyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local variable, so the checks and writes below work on one stable
    // value even though this.target is cleared at the end.
    T target = this.target;
    // A second call finds target null and throws IllegalStateException instead of running again.
    // Calling unbind() twice is treated as a usage error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is reset, whether it was bound by a typed lookup or a
    // cast. Dropping the references lets the views be garbage-collected while the activity object
    // lives on, and later access to any of them inside the activity yields null.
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

    // Each listener is removed from the saved raw view, then that reference is dropped. Removing
    // the listeners stops late taps from calling target.onClick after the fields above are null,
    // which would otherwise hand the activity nulled state.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewResetBtn.setOnClickListener(null);
    viewResetBtn = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
    viewLinearDrawer.setOnClickListener(null);
    viewLinearDrawer = null;
    viewRightMainLayout.setOnClickListener(null);
    viewRightMainLayout = null;
    viewCatalogueItem1.setOnClickListener(null);
    viewCatalogueItem1 = null;
    viewCatalogueItem2.setOnClickListener(null);
    viewCatalogueItem2 = null;
    viewCatalogueItem3.setOnClickListener(null);
    viewCatalogueItem3 = null;
    viewCatalogueItem4.setOnClickListener(null);
    viewCatalogueItem4 = null;
    viewCatalogueItem5.setOnClickListener(null);
    viewCatalogueItem5 = null;
    viewCatalogueItem6.setOnClickListener(null);
    viewCatalogueItem6 = null;
    viewCatalogueItem7.setOnClickListener(null);
    viewCatalogueItem7 = null;
    viewCatalogueItem8.setOnClickListener(null);
    viewCatalogueItem8 = null;
    viewCatalogueItem9.setOnClickListener(null);
    viewCatalogueItem9 = null;
    viewCatalogueItem10.setOnClickListener(null);
    viewCatalogueItem10 = null;
    viewCatalogueItem11.setOnClickListener(null);
    viewCatalogueItem11 = null;

    // Cleared last, after all the work that reads target, so the guard above rejects any later
    // call.
    this.target = null;
  }
}
