/*
 * Connects the list fragment's view fields to views under its root view, and later clears them.
 * The constructor looks up 24 ids and assigns each result to a field of the target fragment.
 * unbind sets those same fields to null and then drops the target. The skin fragment's binding
 * extends this class, adds one more field, and relies on target still being readable before it
 * calls super.unbind.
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
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

/**
 * The T bound lets the constructor write BaseRecyclerListFragment's protected and package-private
 * fields. Both are reachable because this class is in the same package.
 */
public class BaseRecyclerListFragment_ViewBinding<T extends BaseRecyclerListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseRecyclerListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
    // under source or the view has another type. With several problems, the first one in this
    // order is the one reported.
    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mLRecyclerView'", MyLRecyclerView.class);
    target.topRelativeLayout = Utils.findRequiredViewAsType(source, R.id.top_relative_layout, "field 'topRelativeLayout'", RelativeLayout.class);
    target.top_linear_layout = Utils.findRequiredViewAsType(source, R.id.top_linear_layout, "field 'top_linear_layout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_bar, "field 'toolbar'", Toolbar.class);
    target.ll_type1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'll_type1'", LinearLayout.class);
    target.toolbar_tpye1 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbar_tpye1'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    // The field titleTv gets the id title_tv, so a layout change must keep that id and a TextView
    // behind it.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.RefreshBtn = Utils.findRequiredViewAsType(source, R.id.Refresh_btn, "field 'RefreshBtn'", Button.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.ll_type4 = Utils.findRequiredViewAsType(source, R.id.ll_type4, "field 'll_type4'", LinearLayout.class);
    // toolbar_main is looked up here, out of the fields' declared order. Only the error order
    // shown above depends on this position.
    target.toolbar_main = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar_main'", LinearLayout.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.title_tv_type5 = Utils.findRequiredViewAsType(source, R.id.title_tv_type5, "field 'title_tv_type5'", TextView.class);
    target.back_type1 = Utils.findRequiredViewAsType(source, R.id.back_type1, "field 'back_type1'", LinearLayout.class);
    target.toolbarScreenLeftIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_screen_left_icon, "field 'toolbarScreenLeftIcon'", ImageView.class);
    target.toolbarScreenLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_screen_left_tv, "field 'toolbarScreenLeftTv'", TextView.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    target.toolbarScreenRightIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_screen_right_icon, "field 'toolbarScreenRightIcon'", ImageButton.class);
    target.toolbarScreenRightFirstIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_screen_right_first_icon, "field 'toolbarScreenRightFirstIcon'", ImageButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The second call to unbind finds the target already null and throws. Subclasses therefore
    // cannot call super.unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLRecyclerView = null;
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
    target.toolbarScreenRightFirstIcon = null;

    // Dropping the target last is what arms the guard above. The skin subclass copies target
    // before calling this method for the same reason.
    this.target = null;
  }
}
