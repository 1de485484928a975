package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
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

/**
 * Binds the views of MySubjectDetailActivity by resource id and routes the clicks to onClick.
 * unbind() clears them.
 */
public class MySubjectDetailActivity_ViewBinding<T extends MySubjectDetailActivity> implements Unbinder {
    protected T target;

    private View buyNowBtnView;
    private View cancelBtnView;
    private View goBackView;

    @UiThread
    public MySubjectDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
        target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
        target.buyNowBtn = Utils.findRequiredViewAsType(source, R.id.buy_now_btn, "field 'buyNowBtn'", RelativeLayout.class);
        target.buyNowBtnText = Utils.findRequiredViewAsType(source, R.id.buy_now_btn_text, "field 'buyNowBtnText'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'img'", ImageView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.course_center_child_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.courseScreen = Utils.findRequiredViewAsType(source, R.id.course_screen, "field 'courseScreen'", RelativeLayout.class);
        target.caseScreen = Utils.findRequiredViewAsType(source, R.id.case_screen, "field 'caseScreen'", RelativeLayout.class);
        target.examScreen = Utils.findRequiredViewAsType(source, R.id.exam_screen, "field 'examScreen'", RelativeLayout.class);
        target.dataScreen = Utils.findRequiredViewAsType(source, R.id.data_screen, "field 'dataScreen'", RelativeLayout.class);
        target.materailsScreen = Utils.findRequiredViewAsType(source, R.id.materails_screen, "field 'materailsScreen'", RelativeLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AdvViewPager.class);
        view = Utils.findRequiredView(source, R.id.buy_now_btn, "method 'onClick'");
        buyNowBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
        goBackView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleText = null;
        target.right_text = null;
        target.magicIndicator1 = null;
        target.buyNowBtn = null;
        target.buyNowBtnText = null;
        target.cancelBtn = null;
        target.bannerLayout = null;
        target.bottomLayout = null;
        target.img = null;
        target.drawerLayout = null;
        target.courseScreen = null;
        target.caseScreen = null;
        target.examScreen = null;
        target.dataScreen = null;
        target.materailsScreen = null;
        target.emptyLayout = null;
        target.viewPager = null;

        buyNowBtnView.setOnClickListener(null);
        buyNowBtnView = null;

        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;

        goBackView.setOnClickListener(null);
        goBackView = null;

        this.target = null;
    }
}
