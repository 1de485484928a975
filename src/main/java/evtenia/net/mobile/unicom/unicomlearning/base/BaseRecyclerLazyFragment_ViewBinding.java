/*
 * Connects a fragment's view fields to the views of a layout and later disconnects them. The
 * fragment's onCreateView calls ButterKnife.bind, which builds this binding for the view it passes
 * in. The constructor looks up each view and stores it in the matching field of target, and unbind
 * sets those fields back to null. Construction must come first and unbind may run only once, since
 * target is the state both steps share.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

/**
 * Binds every view field of BaseRecyclerLazyFragment. It sits in the same package because several
 * of those fields are package-private. The type parameter lets subclass bindings reuse it.
 */
public class BaseRecyclerLazyFragment_ViewBinding<T extends BaseRecyclerLazyFragment>
        implements Unbinder {
    /**
     * Protected, so subclass bindings can reach the same fragment. It holds the fragment from
     * construction until unbind sets it to null.
     */
    protected T target;

    @UiThread
    public BaseRecyclerLazyFragment_ViewBinding(T target, View source) {
        // The target is kept only so that unbind can clear the same fields later.
        this.target = target;
        // Each field is looked up by layout id, so these ids must match the fragment's layout.
        target.mLRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mLRecyclerView'", MyLRecyclerView.class);
        // If an id is missing or its view has another type, findRequiredViewAsType throws
        // IllegalStateException, and the description string names the field in the message. Fields
        // assigned before that point stay set.
        target.topRelativeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_relative_layout, "field 'topRelativeLayout'", RelativeLayout.class);
        // This field is cast to RelativeLayout, so the layout element with this id must be a
        // RelativeLayout or a subclass of it.
        target.top_linear_layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_linear_layout, "field 'top_linear_layout'", RelativeLayout.class);
        // The field type is the support v7 Toolbar, so the layout has to use that class and not
        // the framework Toolbar.
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_bar, "field 'toolbar'", Toolbar.class);
        target.ll_type1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'll_type1'", LinearLayout.class);
        target.toolbar_tpye1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbar_tpye1'", LinearLayout.class);
        target.back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.topLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
        target.nodataLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
        target.titleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.screenLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
        target.bottomLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
        // The fragment's init puts a click listener on this button, so it depends on this
        // assignment having been made already.
        target.RefreshBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.Refresh_btn, "field 'RefreshBtn'", Button.class);
        target.emptyLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.ll_type4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_type4, "field 'll_type4'", LinearLayout.class);
        target.toolbar_main = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar_main'", LinearLayout.class);
        target.title_right = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
        target.title_tv_type5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_tv_type5, "field 'title_tv_type5'", TextView.class);
        target.back_type1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.back_type1, "field 'back_type1'", LinearLayout.class);
        target.toolbarScreenLeftIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_screen_left_icon, "field 'toolbarScreenLeftIcon'", ImageView.class);
        target.toolbarScreenLeftTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_screen_left_tv, "field 'toolbarScreenLeftTv'", TextView.class);
        target.error_message = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
        // This ImageButton is made visible by state 0 of the fragment's applyLayoutStateWithExtra.
        target.toolbarScreenRightIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_screen_right_icon, "field 'toolbarScreenRightIcon'", ImageButton.class);
    }

    /**
     * Subclass bindings that override this must call super. A second call throws because target is
     * already null by then.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local lets the null check and the clearing below use the same
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field drops the references to the old view tree, so the fragment does not
        // keep it alive.
        target.mLRecyclerView = null;
        // Once these are null, fragment methods that use the views, such as setEmptyState or
        // applyLayoutStateWithExtra, throw NullPointerException until a new binding is made.
        target.topRelativeLayout = null;
        target.top_linear_layout = null;
        target.toolbar = null;
        target.ll_type1 = null;
        target.toolbar_tpye1 = null;
        target.back = null;
        target.topLayout = null;
        target.nodataLayout = null;
        target.titleTv = null;
        target.screenLayout = null;
        target.bottomLayout = null;
        target.RefreshBtn = null;
        target.emptyLayout = null;
        target.ll_type4 = null;
        target.toolbar_main = null;
        target.title_right = null;
        target.title_tv_type5 = null;
        target.back_type1 = null;
        target.toolbarScreenLeftIcon = null;
        target.toolbarScreenLeftTv = null;
        target.error_message = null;
        target.toolbarScreenRightIcon = null;

        // Cleared after every field, so once unbind returns the binding holds no reference to the
        // fragment.
        this.target = null;
    }
}
