package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;

/**
 * Binds the views of ResourcesCenterActivity by resource id and routes the clicks to onClick.
 * unbind() clears them.
 */
public class ResourcesCenterActivity_ViewBinding<T extends ResourcesCenterActivity> implements Unbinder {
    protected T target;

    private View goBackView;

    @UiThread
    public ResourcesCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.resources_mViewPager, "field 'mViewPager'", ViewPager.class);
        target.docScreen = Utils.findRequiredViewAsType(source, R.id.resource_file_docScreen, "field 'docScreen'", RelativeLayout.class);
        target.caseScreen = Utils.findRequiredViewAsType(source, R.id.resource_case_caseScreen, "field 'caseScreen'", RelativeLayout.class);
        target.publicScreen = Utils.findRequiredViewAsType(source, R.id.resource_public_specialScreen, "field 'publicScreen'", RelativeLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.resource_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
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
        target.mViewPager = null;
        target.docScreen = null;
        target.caseScreen = null;
        target.publicScreen = null;
        target.drawerLayout = null;
        target.magicIndicator = null;

        goBackView.setOnClickListener(null);
        goBackView = null;

        this.target = null;
    }
}
