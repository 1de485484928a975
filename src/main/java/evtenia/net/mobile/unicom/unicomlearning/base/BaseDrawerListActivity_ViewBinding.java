/*
 * Binds the views of BaseDrawerListActivity for ButterKnife. The constructor looks up every
 * @BindView field of the activity under source and assigns it, and unbind sets the same fields
 * back to null. Each lookup is required, so a layout lacking one of these ids, or holding a view
 * of another class under it, fails during binding instead of leaving a null field. The type
 * parameter lets a binding written for a subclass extend this class while keeping T as that
 * subclass. Sharing the package is what lets it write llSearch and errorMessage, which have no
 * access modifier.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public class BaseDrawerListActivity_ViewBinding<T extends BaseDrawerListActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind. It is null afterwards, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * source is the view searched for each id. The third argument of each call only names the field
   * in the failure message, and the order of lookups does not matter because each one writes a
   * separate field.
   */
  @UiThread
  public BaseDrawerListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mLRecyclerView'", MyLRecyclerView.class);
    target.top_linear_layout = Utils.findRequiredViewAsType(source, R.id.top_linear_layout, "field 'top_linear_layout'", RelativeLayout.class);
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
    target.back_type1 = Utils.findRequiredViewAsType(source, R.id.back_type1, "field 'back_type1'", LinearLayout.class);
    target.RefreshBtn = Utils.findRequiredViewAsType(source, R.id.Refresh_btn, "field 'RefreshBtn'", Button.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.toolbarSearchEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit, "field 'toolbarSearchEdit'", EditText.class);
    target.toolbarSearchCancel = Utils.findRequiredViewAsType(source, R.id.toolbar_search_cancel, "field 'toolbarSearchCancel'", TextView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.ll_type3 = Utils.findRequiredViewAsType(source, R.id.ll_type3, "field 'll_type3'", LinearLayout.class);
    target.comment_back = Utils.findRequiredViewAsType(source, R.id.comment_back, "field 'comment_back'", ImageView.class);
    target.comment_title_tv = Utils.findRequiredViewAsType(source, R.id.comment_title_tv, "field 'comment_title_tv'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.drawerContainerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_container_layout, "field 'drawerContainerLayout'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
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
    target.back_type1 = null;
    target.RefreshBtn = null;
    target.llSearch = null;
    target.toolbarSearchEdit = null;
    target.toolbarSearchCancel = null;
    target.errorMessage = null;
    target.ll_type3 = null;
    target.comment_back = null;
    target.comment_title_tv = null;
    target.title_right = null;
    target.drawerContainerLayout = null;
    target.drawerLayout = null;

    // Cleared last, so a subclass binding that needs target after calling super.unbind must take
    // its own copy first.
    this.target = null;
  }
}
