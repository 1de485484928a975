/*
 * Connects the list activity's view fields to views in its inflated layout, and later clears them
 * again. The constructor looks up 28 ids under the given root view and writes each result into a
 * field of the target activity. unbind sets the same fields back to null and drops the target. The
 * constructor must run once before unbind, and unbind may run only once, because a second call
 * finds no target and throws. Subclass bindings extend this class and must read target before
 * calling super.unbind, since that call sets it to null.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * T is bounded by BaseRecyclerListActivity so that the constructor can assign that class's fields
 * directly. This works only because those fields are not private and this class sits in the same
 * package.
 */
public class BaseRecyclerListActivity_ViewBinding<T extends BaseRecyclerListActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. A null value marks the binding as
   * already cleared. It is protected so that subclass bindings can reach the same activity.
   */
  protected T target;

  @UiThread
  public BaseRecyclerListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType looks the id up under source and casts the result to the given
    // class. If the id is missing, or the view has another type, it throws IllegalStateException,
    // and the quoted field text names which binding failed. So the layout the activity inflates
    // must contain all 28 ids below, each with a matching view type. Otherwise construction stops
    // at the first one that fails.
    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mLRecyclerView'", MyLRecyclerView.class);
    target.top_linear_layout = Utils.findRequiredViewAsType(source, R.id.top_linear_layout, "field 'top_linear_layout'", RelativeLayout.class);
    // The id and the field name can differ. Here main_bar feeds toolbar, and later top_layout
    // feeds topLayout and nodata_layout feeds nodataLayout. Renaming either side means changing
    // this line.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_bar, "field 'toolbar'", Toolbar.class);
    target.ll_type1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'll_type1'", LinearLayout.class);
    target.ll_type4 = Utils.findRequiredViewAsType(source, R.id.ll_type4, "field 'll_type4'", LinearLayout.class);
    target.toolbar_tpye1 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbar_tpye1'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.textView_type5 = Utils.findRequiredViewAsType(source, R.id.textView_type5, "field 'textView_type5'", TextView.class);
    target.title_tv_type5 = Utils.findRequiredViewAsType(source, R.id.title_tv_type5, "field 'title_tv_type5'", TextView.class);
    target.screen_layout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screen_layout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    target.recycler_layout = Utils.findRequiredViewAsType(source, R.id.recycler_layout, "field 'recycler_layout'", RelativeLayout.class);
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    target.back_type1 = Utils.findRequiredViewAsType(source, R.id.back_type1, "field 'back_type1'", LinearLayout.class);
    target.RefreshBtn = Utils.findRequiredViewAsType(source, R.id.Refresh_btn, "field 'RefreshBtn'", Button.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.toolbarSearchEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit, "field 'toolbarSearchEdit'", EditText.class);
    target.toolbarSearchCancel = Utils.findRequiredViewAsType(source, R.id.toolbar_search_cancel, "field 'toolbarSearchCancel'", TextView.class);
    target.ll_type3 = Utils.findRequiredViewAsType(source, R.id.ll_type3, "field 'll_type3'", LinearLayout.class);
    target.comment_back = Utils.findRequiredViewAsType(source, R.id.comment_back, "field 'comment_back'", ImageView.class);
    target.comment_title_tv = Utils.findRequiredViewAsType(source, R.id.comment_title_tv, "field 'comment_title_tv'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.mainBg = Utils.findRequiredViewAsType(source, R.id.main_bg, "field 'mainBg'", RelativeLayout.class);
    target.toolbarScreenRightIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_screen_right_icon, "field 'toolbarScreenRightIcon'", ImageButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind fail fast instead of writing nulls into a detached
    // activity. It tests the local copy, which was read once at the top.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLRecyclerView = null;
    target.top_linear_layout = null;
    target.toolbar = null;
    target.ll_type1 = null;
    target.ll_type4 = null;
    target.toolbar_tpye1 = null;
    target.back = null;
    target.title_tv = null;
    target.textView_type5 = null;
    target.title_tv_type5 = null;
    target.screen_layout = null;
    target.bottomLayout = null;
    target.topLayout = null;
    target.nodataLayout = null;
    target.recycler_layout = null;
    target.main_layout = null;
    target.back_type1 = null;
    target.RefreshBtn = null;
    target.llSearch = null;
    target.toolbarSearchEdit = null;
    target.toolbarSearchCancel = null;
    target.ll_type3 = null;
    target.comment_back = null;
    target.comment_title_tv = null;
    target.title_right = null;
    target.errorMessage = null;
    target.mainBg = null;
    target.toolbarScreenRightIcon = null;

    // The target is cleared only after every field is nulled, so the guard above trips on the next
    // call.
    this.target = null;
  }
}
