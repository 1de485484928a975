/*
 * Connects one inflated DiscountDetailsActivity layout to the activity in two steps. The
 * constructor looks up each id under the given root view, checks its class and writes it into a
 * field of target. Nine of those views also get a debounced click listener: seven pass the clicked
 * view to target.onClick(View), and two call target.onClick() with no argument. The binding keeps
 * its own reference to each of those nine views. unbind() later nulls each field the constructor
 * set, removes the nine listeners, drops the kept views and finally clears target, so the
 * constructor must run first and unbind() can succeed only once.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts;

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
 * Binds the views of a DiscountDetailsActivity layout to its fields and routes their clicks to its
 * onClick methods. Each instance serves one target and is released through unbind().
 */
public class DiscountDetailsActivity_ViewBinding<T extends DiscountDetailsActivity> implements Unbinder {
	/**
	 * Stays set until unbind() clears it; unbind() relies on it being null to detect a second
	 * call.
	 */
	protected T target;

	/**
	 * Each view that gets a click listener is kept here so unbind() can detach the listener. The
	 * matching fields on target are cleared separately.
	 */
	private View backClickView;

	/**
	 * This refers to the same view as target.resetBtn. Nulling the activity's field in unbind()
	 * does not remove the listener, so this separate reference is what lets unbind() detach it.
	 */
	private View resetBtnView;

	private View confirmBtnView;

	/**
	 * The same view is also stored in target.linearDrawer, so the listener on it and the field are
	 * released in two separate places in unbind().
	 */
	private View linearDrawerView;

	private View rightMainLayoutView;

	/**
	 * Unlike the five fields above, this one and the next two have no matching field on target.
	 * After the constructor, only the binding can still reach these views.
	 */
	private View workConfirmBtnView;

	private View workResetBtnView;

	private View refreshBtnView;

	/**
	 * This view's listener calls the no-argument onClick() on target, so target is never told
	 * which view was clicked.
	 */
	private View emptyLayoutView;

	/**
	 * This must run on the UI thread because it touches views. Every id is looked up under source,
	 * and a missing id or a view of the wrong class makes the lookup throw. Any layout change must
	 * therefore keep every id used here, with the class given here.
	 */
	@UiThread
	public DiscountDetailsActivity_ViewBinding(final T target, View source) {
		// If any lookup further down throws, the constructor aborts and no binding object exists
		// to unbind, while the fields already written on target keep their views.
		this.target = target;

		// This local is reassigned before each listener setup. The anonymous listeners capture
		// only the final parameter target, never this variable, so reusing it does not change what
		// an earlier listener calls.
		View view;
		// The view is found once, then cast into the field and given a listener, so one lookup
		// serves both.
		view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		// castView checks the view found above against LinearLayout. A mismatch throws, and the
		// error message names the field 'back' rather than the id.
		target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
		backClickView = view;
		// DebouncingOnClickListener ignores further clicks until the main thread has handled the
		// first one, so a quick double tap reaches onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// p0 is the view that was clicked. Seven listeners share target.onClick(View), so
				// p0, for example its id, is the only way that method can tell them apart.
				target.onClick(p0);
			}
		});
		// These are plain field bindings: a lookup and a type check in one call. No listener is
		// attached, so unbind() only has to null them.
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
		// The lookup succeeds only if title_tv exists under source and is a TextView or a
		// subclass. Otherwise it throws, naming titleTv.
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
		// The element with this id must be a CountDownView or a subclass. A plain view under the
		// same id would fail the type check here.
		target.countDownview = Utils.findRequiredViewAsType(source, R.id.countDownview, "field 'countDownview'", CountDownView.class);
		target.liveContentLayout = Utils.findRequiredViewAsType(source, R.id.live_content_layout, "field 'liveContentLayout'", LinearLayout.class);
		target.playerImg = Utils.findRequiredViewAsType(source, R.id.player_img, "field 'playerImg'", ImageView.class);
		target.hdImg = Utils.findRequiredViewAsType(source, R.id.hd_img, "field 'hdImg'", ImageView.class);
		target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
		// ctlayout and appbar are bound as separate fields, so each id has to be present in the
		// layout, even when one view nests inside the other.
		target.ctlayout = Utils.findRequiredViewAsType(source, R.id.ctlayout, "field 'ctlayout'", CollapsingToolbarLayout.class);
		target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
		// The field name differs from the id here, and the description string names the field. A
		// failed lookup reports the field, not the id.
		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
		// The declared class is AdvViewPager, so the layout element under view_pager has to be
		// that class or a subclass for the type check to pass.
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
		// The ids from here to m_direction_layout repeat the earlier tb, access and direction
		// names with an m_ prefix. Each is a distinct id, so both groups must exist in the layout.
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
		// These recycler ids are checked against MyLRecyclerView, while the right-panel recyclers
		// above are checked only against RecyclerView. Swapping the layout element's class affects
		// the two groups differently.
		target.courseTypeRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_type_recyclerview, "field 'courseTypeRecyclerview'", MyLRecyclerView.class);
		target.courseStateRightTv = Utils.findRequiredViewAsType(source, R.id.course_state_right_tv, "field 'courseStateRightTv'", TextView.class);
		target.courseStateImg = Utils.findRequiredViewAsType(source, R.id.course_state_img, "field 'courseStateImg'", ImageView.class);
		target.courseStateRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_state_recyclerview, "field 'courseStateRecyclerview'", MyLRecyclerView.class);
		target.courseVideoRightTv = Utils.findRequiredViewAsType(source, R.id.course_video_right_tv, "field 'courseVideoRightTv'", TextView.class);
		target.courseVideoImg = Utils.findRequiredViewAsType(source, R.id.course_video_img, "field 'courseVideoImg'", ImageView.class);
		target.courseVideoRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_video_recyclerview, "field 'courseVideoRecyclerview'", MyLRecyclerView.class);
		target.outsideScreenLayout = Utils.findRequiredViewAsType(source, R.id.outside_screen_layout, "field 'outsideScreenLayout'", LinearLayout.class);
		// The description names both the field and the method. A missing reset_btn fails before
		// either the field or the listener is set.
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
		// Plain field bindings resume here between the listener blocks. The order only affects
		// which failure is reported first when several ids are missing.
		target.classifyLayout = Utils.findRequiredViewAsType(source, R.id.classify_layout, "field 'classifyLayout'", LinearLayout.class);
		target.catalogueLayout = Utils.findRequiredViewAsType(source, R.id.catalogue_layout, "field 'catalogueLayout'", LinearLayout.class);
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
		// NestedRecyclerView is the required class for screen_recycler, exam_recycler and
		// work_screen_recycler alike.
		target.screenRecycler = Utils.findRequiredViewAsType(source, R.id.screen_recycler, "field 'screenRecycler'", NestedRecyclerView.class);
		target.courseScreen = Utils.findRequiredViewAsType(source, R.id.course_screen, "field 'courseScreen'", RelativeLayout.class);
		// The field keeps its snake_case name, and the description string repeats it as written.
		// Both have to match the field declared on the activity.
		target.overview_screen = Utils.findRequiredViewAsType(source, R.id.overview_screen, "field 'overview_screen'", RelativeLayout.class);
		target.examScreen = Utils.findRequiredViewAsType(source, R.id.exam_screen, "field 'examScreen'", RelativeLayout.class);
		target.examRecycler = Utils.findRequiredViewAsType(source, R.id.exam_recycler, "field 'examRecycler'", NestedRecyclerView.class);
		// examResetBtn and examConfirmBtn are bound as fields only. Unlike reset_btn and
		// confirm_btn, this binding attaches no listener to them, so none of their clicks reach
		// onClick through it.
		target.examResetBtn = Utils.findRequiredViewAsType(source, R.id.exam_reset_btn, "field 'examResetBtn'", Button.class);
		target.examConfirmBtn = Utils.findRequiredViewAsType(source, R.id.exam_confirm_btn, "field 'examConfirmBtn'", Button.class);
		target.examClassifyLayout = Utils.findRequiredViewAsType(source, R.id.exam_classify_layout, "field 'examClassifyLayout'", LinearLayout.class);
		// The empty panel is both a field on target and a click source. Like the other listener
		// views, it is stored in emptyLayoutView for later detaching.
		view = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout' and method 'onClick'");
		target.emptyLayout = Utils.castView(view, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
		emptyLayoutView = view;
		// The empty panel calls the no-argument onClick() on target, which reloads the page.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		// workScreen is bound as a field here, while the work confirm and reset buttons further
		// down get listeners but no fields.
		target.workScreen = Utils.findRequiredViewAsType(source, R.id.work_screen, "field 'workScreen'", RelativeLayout.class);
		target.workScreenRecycler = Utils.findRequiredViewAsType(source, R.id.work_screen_recycler, "field 'workScreenRecycler'", NestedRecyclerView.class);
		// These three ids get a click listener but no field on target, so only the view is kept,
		// and only so unbind() can detach the listener.
		view = Utils.findRequiredView(source, R.id.work_confirm_btn, "method 'onClick'");
		workConfirmBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Same pattern as work_confirm_btn: the lookup description names only the method, because
		// no field on target receives this view.
		view = Utils.findRequiredView(source, R.id.work_reset_btn, "method 'onClick'");
		workResetBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Like the empty panel's, this one calls the no-argument onClick() on target, so the clicked
		// view is not passed on.
		view = Utils.findRequiredView(source, R.id.Refresh_btn, "method 'onClick'");
		refreshBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Reading the field once into a local lets every target.x assignment below reach the bound
		// activity, even though this.target is set to null at the end.
		T target = this.target;
		// A second call finds target already null and throws, so unbind() has to be called exactly
		// once for each binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling these drops the activity's references to the views, so nothing can reach them
		// through target after unbinding. Every field assigned in the constructor must appear in
		// this list.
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
		// Nulling resetBtn only clears the activity's reference. The listener on that view is
		// removed further down through resetBtnView.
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
		target.examRecycler = null;
		target.examResetBtn = null;
		target.examConfirmBtn = null;
		target.examClassifyLayout = null;
		// emptyLayout is cleared here with the other fields, while its listener is detached last,
		// through emptyLayoutView.
		target.emptyLayout = null;
		target.workScreen = null;
		target.workScreenRecycler = null;

		// Each listener reaches target through its anonymous class. Detaching it stops the view
		// from keeping the activity reachable. The kept view fields are then dropped as well.
		backClickView.setOnClickListener(null);
		// The listener is detached before the kept reference is dropped. In the reverse order,
		// setOnClickListener would be called on null and throw.
		backClickView = null;
		resetBtnView.setOnClickListener(null);
		resetBtnView = null;
		confirmBtnView.setOnClickListener(null);
		confirmBtnView = null;
		linearDrawerView.setOnClickListener(null);
		linearDrawerView = null;
		rightMainLayoutView.setOnClickListener(null);
		rightMainLayoutView = null;
		// The work buttons and the refresh button have no field on target, so these kept
		// references are the only path to remove their listeners.
		workConfirmBtnView.setOnClickListener(null);
		workConfirmBtnView = null;
		workResetBtnView.setOnClickListener(null);
		workResetBtnView = null;
		refreshBtnView.setOnClickListener(null);
		refreshBtnView = null;
		// This is the last of the nine detachments. After it, no view bound here holds a listener
		// that leads back to target.
		emptyLayoutView.setOnClickListener(null);
		emptyLayoutView = null;

		// This is cleared last, and it is the state the null check at the top tests for.
		this.target = null;
	}
}
