/*
 * Binds the views of a live detail screen to fields of a LiveDetailActivity, and sends clicks on
 * five of them to its onClick method through the ButterKnife library. The constructor resolves
 * each view by resource id under a root view, casts it to the field's type, stores it on the
 * target and remembers each clicked view privately. unbind clears those fields, removes every
 * listener and drops the target, so the binding can be released once and no more.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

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
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.countdownview.CountDownView;

/**
 * As an Unbinder it gives the owner one call to release all views and listeners bound here.
 */
public class LiveDetailActivity_ViewBinding<T extends LiveDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only to detach listeners in unbind; the share button has no target field, so its handle
     * is the only reference held to it.
     */
    private View backView;

    private View favBtnView;

    private View zanBtnView;

    private View startLiveView;

    private View shareBtnView;

    /**
     * Call on the UI thread with a root that contains every id below. A missing view or a wrong
     * class makes the lookup throw IllegalStateException midway, leaving earlier fields assigned
     * and later ones unset.
     */
    @UiThread
    public LiveDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable fields are looked up once untyped, so the same view both fills the field and
        // receives the listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        // Debouncing drops a click that comes while an earlier one is still pending; every
        // listener passes just the view to the target's one onClick, which must tell the sources
        // apart from it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound as fields only are resolved and cast in one call and get no listener, so
        // unbind only has to null them.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'",
                LinearLayout.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.tightTextLayout = Utils.findRequiredViewAsType(source, R.id.tight_text_layout, "field 'tightTextLayout'",
                LinearLayout.class);
        target.toolbarTpye1 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbarTpye1'",
                LinearLayout.class);
        target.courseImg = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'courseImg'", ImageView.class);
        target.openVipBtn = Utils.findRequiredViewAsType(source, R.id.open_vip_btn, "field 'openVipBtn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fav_btn, "field 'favBtn' and method 'onClick'");
        target.favBtn = Utils.castView(view, R.id.fav_btn, "field 'favBtn'", TextView.class);
        favBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zan_btn, "field 'zanBtn' and method 'onClick'");
        target.zanBtn = Utils.castView(view, R.id.zan_btn, "field 'zanBtn'", TextView.class);
        zanBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The count fields take the custom text view class, so the layout must supply that class
        // at these ids or the cast throws.
        target.courseTypeImg = Utils.findRequiredViewAsType(source, R.id.course_type_img, "field 'courseTypeImg'", ImageView.class);
        target.enrollCount = Utils.findRequiredViewAsType(source, R.id.enroll_count, "field 'enrollCount'", CustomTextView.class);
        target.praiseCount = Utils.findRequiredViewAsType(source, R.id.praise_count, "field 'praiseCount'", CustomTextView.class);
        target.playerContentLayout = Utils.findRequiredViewAsType(source, R.id.player_content_layout, "field 'playerContentLayout'",
                LinearLayout.class);
        target.countDownview = Utils.findRequiredViewAsType(source, R.id.countDownview, "field 'countDownview'",
                CountDownView.class);
        target.liveContentLayout = Utils.findRequiredViewAsType(source, R.id.live_content_layout, "field 'liveContentLayout'",
                LinearLayout.class);
        target.playerImg = Utils.findRequiredViewAsType(source, R.id.player_img, "field 'playerImg'", ImageView.class);
        target.hdImg = Utils.findRequiredViewAsType(source, R.id.hd_img, "field 'hdImg'", ImageView.class);
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'",
                RelativeLayout.class);
        target.ctlayout = Utils.findRequiredViewAsType(source, R.id.ctlayout, "field 'ctlayout'",
                CollapsingToolbarLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        // The id read here is magic_indicator1, not a name matching the field, so the layout must
        // keep it.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'",
                MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'",
                AdvViewPager.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'",
                DrawerLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'",
                LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'",
                RelativeLayout.class);
        // start_live must resolve to a Button or a subclass, and it also forwards clicks.
        view = Utils.findRequiredView(source, R.id.start_live, "field 'start_live' and method 'onClick'");
        target.start_live = Utils.castView(view, R.id.start_live, "field 'start_live'", Button.class);
        startLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The share button is bound for its click alone, so no field on the target is set or later
        // cleared for it.
        view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
        shareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Because of CallSuper, a subclass overriding unbind has to invoke this version to release
     * what is bound here.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the check stops a repeat call from hitting the
        // nulled handles with a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target's view fields are set to null so it holds no views after unbinding; later
        // reads in the target get null.
        target.back = null;
        target.titleTv = null;
        target.titleRight = null;
        target.screenLayout = null;
        target.rightTv = null;
        target.tightTextLayout = null;
        target.toolbarTpye1 = null;
        target.courseImg = null;
        target.openVipBtn = null;
        target.favBtn = null;
        target.zanBtn = null;
        target.courseTypeImg = null;
        target.enrollCount = null;
        target.praiseCount = null;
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
        target.bottomLayout = null;
        target.start_live = null;

        // Every listener captured the target, so setting each to null cuts the views' path back to
        // it before the handle itself is dropped.
        backView.setOnClickListener(null);
        backView = null;
        favBtnView.setOnClickListener(null);
        favBtnView = null;
        zanBtnView.setOnClickListener(null);
        zanBtnView = null;
        startLiveView.setOnClickListener(null);
        startLiveView = null;
        shareBtnView.setOnClickListener(null);
        shareBtnView = null;

        // Nulled last so the opening guard rejects any further unbind.
        this.target = null;
    }
}
