/*
 * Extends the recycler list binding with the five views declared in
 * BaseLateralMenuRecyclerListActivity. The constructor lets the superclass bind its fields first
 * and then looks up these five as required views. unbind clears them after calling the superclass
 * unbind.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class BaseLateralMenuRecyclerListActivity_ViewBinding<T extends BaseLateralMenuRecyclerListActivity> extends BaseRecyclerListActivity_ViewBinding<T> {
  @UiThread
  public BaseLateralMenuRecyclerListActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Assigns the drawerLayout declared in BaseLateralMenuRecyclerListActivity, the field that
    // lockDrawer and the toggle handler use.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.screen_layout_menu = Utils.findRequiredViewAsType(source, R.id.screen_layout_menu, "field 'screen_layout_menu'", LinearLayout.class);
    target.title_tv_menu = Utils.findRequiredViewAsType(source, R.id.title_tv_menu, "field 'title_tv_menu'", TextView.class);
    target.back_layout_menu = Utils.findRequiredViewAsType(source, R.id.back_layout_menu, "field 'back_layout_menu'", LinearLayout.class);
    target.course_screen = Utils.findRequiredViewAsType(source, R.id.course_screen, "field 'course_screen'", RelativeLayout.class);
  }

  /**
   * target is copied into a local before super.unbind, so clearing these five fields does not
   * depend on what super.unbind leaves in this.target.
   */
  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.drawerLayout = null;
    target.screen_layout_menu = null;
    target.title_tv_menu = null;
    target.back_layout_menu = null;
    target.course_screen = null;
  }
}
