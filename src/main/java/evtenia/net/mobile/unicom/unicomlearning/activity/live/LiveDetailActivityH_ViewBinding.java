/*
 * Binds the views of a live detail screen to fields of a LiveDetailActivityH, and routes clicks on
 * six views to its single onClick method through the ButterKnife library. The constructor looks up
 * each view by resource id under the given root, casts it to the field's declared type and stores
 * it on the target. It also keeps a private handle on each clicked view. unbind reverses all of
 * this: it clears the target's fields, detaches each listener and drops the target, after which
 * any further call fails.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Implementing Unbinder lets the owner release every view and listener here through one call when
 * its view hierarchy goes away.
 */
public class LiveDetailActivityH_ViewBinding<T extends LiveDetailActivityH> implements Unbinder {
    protected T target;

    /**
     * These handles exist only so unbind can detach the listeners set in the constructor; for
     * share and send they are the only references kept, since no target field receives those
     * views.
     */
    private View backView;

    private View favBtnView;

    private View zanBtnView;

    private View startLiveView;

    private View shareBtnView;

    private View sendTvView;

    /**
     * Must run on the UI thread, with source as a root that contains every listed id. A missing id
     * or a view of another class makes the lookup throw IllegalStateException partway through, so
     * fields assigned before the failing step stay set and the rest stay unset.
     */
    @UiThread
    public LiveDetailActivityH_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click source is fetched once without a type. That
        // single instance is then cast for the field and given the listener; the quoted
        // description names both uses, so a failure message says which binding broke.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a rapid double tap reaches onClick once; the target receives only the
        // clicked view to tell the six sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Field-only views are found and cast in one step; they get no listener, so unbind needs
        // no handle for them.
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
        // These two counts are typed as the custom text view, so the cast succeeds only when the
        // layout places that class at these ids.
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
        // The field reads the magic_indicator1 id, whose name does not match the field's, so the
        // layout must keep that exact id.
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
        // The cast requires a Button or a subclass at start_live, and the view also feeds onClick.
        view = Utils.findRequiredView(source, R.id.start_live, "field 'start_live' and method 'onClick'");
        target.start_live = Utils.castView(view, R.id.start_live, "field 'start_live'", Button.class);
        startLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // title_layout is read from the title_include id; no id with the field's own name is used.
        target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_include, "field 'title_layout'",
                LinearLayout.class);
        target.appVideoBox = Utils.findRequiredViewAsType(source, R.id.app_video_box, "field 'appVideoBox'",
                RelativeLayout.class);
        target.appVideoLeft = Utils.findRequiredViewAsType(source, R.id.app_video_left, "field 'appVideoLeft'",
                ImageView.class);
        target.appVideoRight = Utils.findRequiredViewAsType(source, R.id.app_video_right, "field 'appVideoRight'",
                ImageView.class);
        target.appVideoMenu = Utils.findRequiredViewAsType(source, R.id.app_video_menu, "field 'appVideoMenu'",
                ImageView.class);
        target.appVideoFinish = Utils.findRequiredViewAsType(source, R.id.app_video_finish, "field 'appVideoFinish'",
                ImageView.class);
        // The chat edit row, bottom tool row and input box are bound as fields only; the send
        // action further down is a separate click target.
        target.chatEditLyt = Utils.findRequiredViewAsType(source, R.id.chat_edit_lyt, "field 'chatEditLyt'",
                LinearLayout.class);
        target.courseBottomToolLyt = Utils.findRequiredViewAsType(source, R.id.course_bottom_tool_lyt, "field 'courseBottomToolLyt'",
                LinearLayout.class);
        target.chatSubmitEdit = Utils.findRequiredViewAsType(source, R.id.chat_submit_edit, "field 'chatSubmitEdit'",
                EditText.class);
        // Share and send are bound for clicks alone, so their descriptions mention only the method
        // and no target field is set or later cleared for them.
        view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
        shareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_tv, "method 'onClick'");
        sendTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * CallSuper means a subclass that overrides unbind must call this version, or these fields and
     * listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null target marks an already finished unbind; without this check a second call would
        // throw NullPointerException on the listener handles nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target's fields releases its references to the views, and target code that
        // reads one of them after unbind sees null.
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
        target.title_layout = null;
        target.appVideoBox = null;
        target.appVideoLeft = null;
        target.appVideoRight = null;
        target.appVideoMenu = null;
        target.appVideoFinish = null;
        target.chatEditLyt = null;
        target.courseBottomToolLyt = null;
        target.chatSubmitEdit = null;

        // Each listener captured the target, so removing it also stops the view from referring to
        // the target; the handle is then nulled so the binding keeps no views.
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
        sendTvView.setOnClickListener(null);
        sendTvView = null;

        // Cleared last, so the guard at the top rejects any later call.
        this.target = null;
    }
}
