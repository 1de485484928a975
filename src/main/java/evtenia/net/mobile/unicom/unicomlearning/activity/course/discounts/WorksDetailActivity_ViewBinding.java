/*
 * Connects an inflated WorksDetailActivity layout to the activity. It looks up 33 views into the
 * activity's fields and attaches a click listener to 18 views, and every listener calls the same
 * target.onClick. Some clickable views, such as the share button, the ten catalogue items and
 * right_tv, are never stored on the activity. For those, this class's private fields are the only
 * handle that unbind can use to detach them. The constructor runs once on the UI thread after the
 * layout is inflated. unbind then clears the activity's fields first and the listeners second, and
 * it throws if it is called again.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts;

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

//绑定WorksDetailActivity的控件和点击事件
public class WorksDetailActivity_ViewBinding<T extends WorksDetailActivity> implements Unbinder {
	/**
	 * Holds the activity from construction until unbind. A null value here marks the binding as
	 * already cleared.
	 */
	protected T target;

	/**
	 * These View fields exist only so that unbind can find every view that got a listener. They
	 * must stay in step with the setOnClickListener calls in the constructor, or a listener, and
	 * with it the activity, would remain attached after unbind.
	 */
	private View backView;

	private View titleRightView;

	private View zanBtnView;

	private View favBtnView;

	private View buyNowBtnView;

	private View votesBtnView;

	private View shareBtnView;

	/**
	 * The ten catalogue entries have no fields on the activity. The activity sees them only
	 * through onClick, where it has to separate them by id, for example catalogue_item3 against
	 * catalogue_item4.
	 */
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

	private View rightTvView;

	/**
	 * Each required lookup throws if its id is absent from the inflated layout. Each cast throws
	 * if the view's class differs from the one requested, so mismatches with the layout show up at
	 * bind time and not on first use.
	 */
	@UiThread
	public WorksDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// The view is looked up once and reused for both the field and the listener, and the
		// description string names both uses for the error message.
		View back = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = Utils.castView(back, R.id.back, "field 'back'",
				LinearLayout.class);
		backView = back;
		// The debounced listener ignores a second tap until the first has been handled, so a
		// double tap on back or buy does not run onClick twice.
		back.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
		// title_right gets a listener here, unlike in the WebView screen, where it is only a plain
		// field.
		View titleRight = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
		target.titleRight = Utils.castView(titleRight, R.id.title_right, "field 'titleRight'",
				TextView.class);
		titleRightView = titleRight;
		titleRight.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// These views are only assigned and never given a listener. A layout change that drops any
		// of these ids makes binding fail.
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
		// The field is named magicIndicator, but the id is magic_indicator1. A rename has to keep
		// the two matched by hand.
		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AdvViewPager.class);
		target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
		target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
		View zanBtn = Utils.findRequiredView(source, R.id.zan_btn, "field 'zanBtn' and method 'onClick'");
		target.zanBtn = Utils.castView(zanBtn, R.id.zan_btn, "field 'zanBtn'",
				TextView.class);
		zanBtnView = zanBtn;
		zanBtn.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View favBtn = Utils.findRequiredView(source, R.id.fav_btn, "field 'favBtn' and method 'onClick'");
		target.favBtn = Utils.castView(favBtn, R.id.fav_btn, "field 'favBtn'",
				TextView.class);
		favBtnView = favBtn;
		favBtn.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View buyNowBtn = Utils.findRequiredView(source, R.id.buy_now_btn, "field 'buyNowBtn' and method 'onClick'");
		target.buyNowBtn = Utils.castView(buyNowBtn, R.id.buy_now_btn, "field 'buyNowBtn'",
				Button.class);
		buyNowBtnView = buyNowBtn;
		buyNowBtn.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.courseBottomToolLyt = Utils.findRequiredViewAsType(source, R.id.course_bottom_tool_lyt, "field 'courseBottomToolLyt'", LinearLayout.class);
		target.catalogueLayout = Utils.findRequiredViewAsType(source, R.id.catalogue_layout, "field 'catalogueLayout'", LinearLayout.class);
		target.rightMainLayout = Utils.findRequiredViewAsType(source, R.id.right_main_layout, "field 'rightMainLayout'", RelativeLayout.class);
		target.linearDrawer = Utils.findRequiredViewAsType(source, R.id.linearDrawer, "field 'linearDrawer'", LinearLayout.class);
		// The description string uses the field name votes_btn, so a missing votes_btn id produces
		// an error that mentions 'votes_btn'.
		View votesBtn = Utils.findRequiredView(source, R.id.votes_btn, "field 'votes_btn' and method 'onClick'");
		target.votes_btn = Utils.castView(votesBtn, R.id.votes_btn, "field 'votes_btn'",
				Button.class);
		votesBtnView = votesBtn;
		votesBtn.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.buy_now_layout = Utils.findRequiredViewAsType(source, R.id.buy_now_layout, "field 'buy_now_layout'", LinearLayout.class);
		// Only the listener is bound here, since the activity has no field for the share button,
		// and the saved view is what unbind uses to detach it.
		View shareBtn = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
		shareBtnView = shareBtn;
		shareBtn.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Ten separate lookups follow the same pattern. Each id from catalogue_item1 to
		// catalogue_item10 must exist, or the constructor throws at the first missing one.
		View catalogueItem1 = Utils.findRequiredView(source, R.id.catalogue_item1, "method 'onClick'");
		catalogueItem1View = catalogueItem1;
		catalogueItem1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View catalogueItem2 = Utils.findRequiredView(source, R.id.catalogue_item2, "method 'onClick'");
		catalogueItem2View = catalogueItem2;
		catalogueItem2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View catalogueItem3 = Utils.findRequiredView(source, R.id.catalogue_item3, "method 'onClick'");
		catalogueItem3View = catalogueItem3;
		catalogueItem3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View catalogueItem4 = Utils.findRequiredView(source, R.id.catalogue_item4, "method 'onClick'");
		catalogueItem4View = catalogueItem4;
		catalogueItem4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View catalogueItem5 = Utils.findRequiredView(source, R.id.catalogue_item5, "method 'onClick'");
		catalogueItem5View = catalogueItem5;
		catalogueItem5.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View catalogueItem6 = Utils.findRequiredView(source, R.id.catalogue_item6, "method 'onClick'");
		catalogueItem6View = catalogueItem6;
		catalogueItem6.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View catalogueItem7 = Utils.findRequiredView(source, R.id.catalogue_item7, "method 'onClick'");
		catalogueItem7View = catalogueItem7;
		catalogueItem7.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View catalogueItem8 = Utils.findRequiredView(source, R.id.catalogue_item8, "method 'onClick'");
		catalogueItem8View = catalogueItem8;
		catalogueItem8.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View catalogueItem9 = Utils.findRequiredView(source, R.id.catalogue_item9, "method 'onClick'");
		catalogueItem9View = catalogueItem9;
		catalogueItem9.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View catalogueItem10 = Utils.findRequiredView(source, R.id.catalogue_item10, "method 'onClick'");
		catalogueItem10View = catalogueItem10;
		catalogueItem10.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// right_tv is bound only for its click, and it gets no activity field in this screen.
		View rightTv = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
		rightTvView = rightTv;
		rightTv.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * Subclasses that override unbind must call this method, or the fields and listeners set up
	 * here stay attached.
	 */
	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// When unbind is called twice, the second call stops here and leaves the already cleared
		// state unchanged.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// The activity's fields are nulled before the listeners are removed, so the activity stops
		// referring to the views first. The private View fields still allow the detaching that
		// follows.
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
		target.votes_btn = null;
		target.buy_now_layout = null;

		// Each view's listener is removed before its handle is dropped. Setting the field to null
		// first would lose the only reference needed to call setOnClickListener(null).
		backView.setOnClickListener(null);
		backView = null;
		titleRightView.setOnClickListener(null);
		titleRightView = null;
		zanBtnView.setOnClickListener(null);
		zanBtnView = null;
		favBtnView.setOnClickListener(null);
		favBtnView = null;
		buyNowBtnView.setOnClickListener(null);
		buyNowBtnView = null;
		votesBtnView.setOnClickListener(null);
		votesBtnView = null;
		// The share, catalogue and right_tv views are detached only through these private handles,
		// because the activity never held them.
		shareBtnView.setOnClickListener(null);
		shareBtnView = null;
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
		rightTvView.setOnClickListener(null);
		rightTvView = null;

		// Clearing the target last means the check at the start of unbind rejects any later call.
		this.target = null;
	}
}
