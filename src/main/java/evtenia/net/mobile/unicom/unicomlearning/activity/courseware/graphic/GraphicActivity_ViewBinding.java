/*
 * Binds GraphicActivity's title_right and screen_layout views from the inflated source and
 * forwards screen_layout clicks to the activity's onClick. unbind clears both fields and removes
 * the click listener after the base class unbinds.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.graphic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity_ViewBinding;

/**
 * GraphicAticity绑定
 */
public class GraphicActivity_ViewBinding<T extends GraphicActivity> extends BaseRecyclerListActivity_ViewBinding<T> {

    private View screenLayoutView;

    @UiThread
    public GraphicActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.title_right = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.screen_layout, "field 'screen_layout' and method 'onClick'");
        target.screen_layout = butterknife.internal.Utils.castView(view, R.id.screen_layout, "field 'screen_layout'", LinearLayout.class);
        // Kept so unbind can detach the listener from the exact view it was set on.
        screenLayoutView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on save runs the
        // export once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind so this class can still clear the
        // target's fields afterwards.
        T target = this.target;

        super.unbind();

        target.title_right = null;
        target.screen_layout = null;

        screenLayoutView.setOnClickListener(null);
        screenLayoutView = null;
    }


}
