/*
 * Binds the activity's views to its annotated fields. The constructor looks up each id under the
 * given root view, checks its type and assigns it, and hooks clicks on the back view to the
 * activity's onClick. unbind reverses this by nulling every field it set and detaching the click
 * listener. It can run only once per binding, since it clears its own target.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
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
 * Generic over the activity type so a subclass of the activity can reuse these bindings.
 */
public class LivePlayerActivity1_ViewBinding<T extends LivePlayerActivity1> implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    protected T target;
    /**
     * Kept so unbind can remove the click listener attached to it.
     */
    private View backView;

    @UiThread
    public LivePlayerActivity1_ViewBinding(final T target, View view) {
        this.target = target;

        // findRequiredView throws IllegalStateException, naming the field and method from this
        // description, when the id is absent from the layout. A missing view therefore fails at
        // bind time instead of later.
        View view2 = Utils.findRequiredView(view, R.id.back, "field 'back' and method 'onClick'");
        // castView checks the type and throws with a similar message when the view is not a
        // LinearLayout.
        target.back = Utils.castView(view2, R.id.back, "field 'back'", LinearLayout.class);
        backView = view2;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a rapid double tap on back calls onClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Each remaining view is looked up and type-checked in one step; none of them gets a
        // listener.
        target.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(view, R.id.title_right, "field 'titleRight'", TextView.class);
        target.screenLayout = Utils.findRequiredViewAsType(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
        target.rightTv = Utils.findRequiredViewAsType(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.tightTextLayout = Utils.findRequiredViewAsType(view, R.id.tight_text_layout, "field 'tightTextLayout'", LinearLayout.class);
        target.toolbarTpye1 = Utils.findRequiredViewAsType(view, R.id.toolbar_tpye1, "field 'toolbarTpye1'", LinearLayout.class);
        target.courseImg = Utils.findRequiredViewAsType(view, R.id.course_img, "field 'courseImg'", ImageView.class);
        target.openVipBtn = Utils.findRequiredViewAsType(view, R.id.open_vip_btn, "field 'openVipBtn'", TextView.class);
        target.courseTypeImg = Utils.findRequiredViewAsType(view, R.id.course_type_img, "field 'courseTypeImg'", ImageView.class);
        target.enrollCount = Utils.findRequiredViewAsType(view, R.id.enroll_count, "field 'enrollCount'", CustomTextView.class);
        target.praiseCount = Utils.findRequiredViewAsType(view, R.id.praise_count, "field 'praiseCount'", CustomTextView.class);
        target.playerContentLayout = Utils.findRequiredViewAsType(view, R.id.player_content_layout, "field 'playerContentLayout'", LinearLayout.class);
        target.countDownview = Utils.findRequiredViewAsType(view, R.id.countDownview, "field 'countDownview'", CountDownView.class);
        target.liveContentLayout = Utils.findRequiredViewAsType(view, R.id.live_content_layout, "field 'liveContentLayout'", LinearLayout.class);
        target.playerImg = Utils.findRequiredViewAsType(view, R.id.player_img, "field 'playerImg'", ImageView.class);
        target.hdImg = Utils.findRequiredViewAsType(view, R.id.hd_img, "field 'hdImg'", ImageView.class);
        target.bannerLayout = Utils.findRequiredViewAsType(view, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
        target.ctlayout = Utils.findRequiredViewAsType(view, R.id.ctlayout, "field 'ctlayout'", CollapsingToolbarLayout.class);
        target.appbar = Utils.findRequiredViewAsType(view, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", AdvViewPager.class);
        target.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(view, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(view, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        // The field name differs from its id: title_layout is bound to R.id.title_include, the
        // title bar that onConfigurationChanged shows and hides.
        target.title_layout = Utils.findRequiredViewAsType(view, R.id.title_include, "field 'title_layout'", LinearLayout.class);
        target.appVideoBox = Utils.findRequiredViewAsType(view, R.id.app_video_box, "field 'appVideoBox'", RelativeLayout.class);
        target.appVideoLeft = Utils.findRequiredViewAsType(view, R.id.app_video_left, "field 'appVideoLeft'", ImageView.class);
        target.appVideoRight = Utils.findRequiredViewAsType(view, R.id.app_video_right, "field 'appVideoRight'", ImageView.class);
        target.appVideoMenu = Utils.findRequiredViewAsType(view, R.id.app_video_menu, "field 'appVideoMenu'", ImageView.class);
        target.appVideoFinish = Utils.findRequiredViewAsType(view, R.id.app_video_finish, "field 'appVideoFinish'", ImageView.class);
        target.chatEditLyt = Utils.findRequiredViewAsType(view, R.id.chat_edit_lyt, "field 'chatEditLyt'", LinearLayout.class);
        target.chatSubmitEdit = Utils.findRequiredViewAsType(view, R.id.chat_submit_edit, "field 'chatSubmitEdit'", EditText.class);
        target.magicIndicator1Lyt = Utils.findRequiredViewAsType(view, R.id.magic_indicator1_lyt, "field 'magicIndicator1Lyt'", LinearLayout.class);
        target.watermark = Utils.findRequiredViewAsType(view, R.id.watermark, "field 'watermark'", TextView.class);
    }

    /**
     * Subclasses overriding unbind must call this so these base bindings are cleared too.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the null check and the clearing act on the same target.
        T t = this.target;
        if (t == null) {
            // A second unbind ends up here, because the first one clears target at its end.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields lets the views be collected even while the activity object lives on.
        t.back = null;
        t.titleTv = null;
        t.titleRight = null;
        t.screenLayout = null;
        t.rightTv = null;
        t.tightTextLayout = null;
        t.toolbarTpye1 = null;
        t.courseImg = null;
        t.openVipBtn = null;
        t.courseTypeImg = null;
        t.enrollCount = null;
        t.praiseCount = null;
        t.playerContentLayout = null;
        t.countDownview = null;
        t.liveContentLayout = null;
        t.playerImg = null;
        t.hdImg = null;
        t.bannerLayout = null;
        t.ctlayout = null;
        t.appbar = null;
        t.magicIndicator = null;
        t.mViewPager = null;
        t.drawerLayout = null;
        t.mainLayout = null;
        t.bottomLayout = null;
        t.title_layout = null;
        t.appVideoBox = null;
        t.appVideoLeft = null;
        t.appVideoRight = null;
        t.appVideoMenu = null;
        t.appVideoFinish = null;
        t.chatEditLyt = null;
        t.chatSubmitEdit = null;
        t.magicIndicator1Lyt = null;
        t.watermark = null;
        // Detaching the listener drops its reference to the target, so the back view no longer
        // holds the activity.
        backView.setOnClickListener(null);
        backView = null;
        this.target = null;
    }
}
