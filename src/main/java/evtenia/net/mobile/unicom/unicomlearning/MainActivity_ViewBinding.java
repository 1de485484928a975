/*
 * Connects the views that MainActivity uses to its fields, taking them from the root view passed
 * to the constructor. It also gives six clickable views a debounced listener, and each of those
 * listeners forwards to the activity's single onClick(View). The constructor fills 17 target
 * fields and keeps its own reference to each clicked view. unbind() reverses this: it nulls the
 * same 17 fields, detaches the listeners through the kept references and then drops the target, so
 * the binding can be cleared only once.
 */
package evtenia.net.mobile.unicom.unicomlearning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind(); unbind() uses null here to tell that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * The clicked views are kept apart from the target's fields because unbind() nulls those fields
   * before it removes the listeners, and the confirm button has no target field at all.
   */
  private View viewResetBtn;

  private View viewHomeTab;

  private View viewCourseTab;

  private View viewTrainCourseTab;

  private View viewMineTab;

  private View viewConfirmBtn;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_contain, "field 'mViewPager'", IndexViewPager.class);
    target.screenRecycler = Utils.findRequiredViewAsType(source, R.id.screen_recycler, "field 'screenRecycler'", NestedRecyclerView.class);
    View view;
    // The view is fetched once and then used three ways (cast into the field, kept for unbind,
    // given the listener), so all three refer to the same instance.
    view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'onClick'");
    target.resetBtn = Utils.castView(view, R.id.reset_btn, "field 'resetBtn'", Button.class);
    viewResetBtn = view;
    // Butter Knife's debouncer ignores a click that comes before the re-enable it posted after the
    // previous click has run on the main thread, and that state is shared by every debounced
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so onClick must tell the views apart by the View
        // it receives.
        target.onClick(v);
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.home_tab, "field 'homeTab' and method 'onClick'");
    target.homeTab = Utils.castView(view, R.id.home_tab, "field 'homeTab'", LinearLayout.class);
    viewHomeTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_tab, "field 'courseTab' and method 'onClick'");
    target.courseTab = Utils.castView(view, R.id.course_tab, "field 'courseTab'", LinearLayout.class);
    viewCourseTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_course_tab, "field 'trainCourseTab' and method 'onClick'");
    target.trainCourseTab = Utils.castView(view, R.id.train_course_tab, "field 'trainCourseTab'", LinearLayout.class);
    viewTrainCourseTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tab, "field 'mineTab' and method 'onClick'");
    target.mineTab = Utils.castView(view, R.id.mine_tab, "field 'mineTab'", LinearLayout.class);
    viewMineTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.updataApkLayout = Utils.findRequiredViewAsType(source, R.id.updata_apk_layout, "field 'updataApkLayout'", RelativeLayout.class);
    // The update text field is filled from the logout_text id, so renaming that id in the layout
    // breaks this lookup.
    target.updateText = Utils.findRequiredViewAsType(source, R.id.logout_text, "field 'updateText'", TextView.class);
    // The two update buttons are bound as fields only and get no click listener here.
    target.updateNo = Utils.findRequiredViewAsType(source, R.id.no, "field 'updateNo'", Button.class);
    target.updateyes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'updateyes'", Button.class);
    target.cacheWebview = Utils.findRequiredViewAsType(source, R.id.cache_webview, "field 'cacheWebview'", Html5Webview.class);
    target.homeTabTv = Utils.findRequiredViewAsType(source, R.id.home_tab_tv, "field 'homeTabTv'", TextView.class);
    target.courseTabTv = Utils.findRequiredViewAsType(source, R.id.course_tab_tv, "field 'courseTabTv'", TextView.class);
    target.trainCourseTabTv = Utils.findRequiredViewAsType(source, R.id.train_course_tab_tv, "field 'trainCourseTabTv'", TextView.class);
    target.mineTabTv = Utils.findRequiredViewAsType(source, R.id.mine_tab_tv, "field 'mineTabTv'", TextView.class);
    // The confirm button gets a listener but no target field, so viewConfirmBtn is the only
    // reference that lets unbind() detach it.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    viewConfirmBtn = view;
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
    // Copies the field into a local variable so that the check and the clearing below use one
    // value.
    T target = this.target;
    // A second call to unbind() lands here, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.screenRecycler = null;
    target.resetBtn = null;
    target.mDrawerLayout = null;
    target.homeTab = null;
    target.courseTab = null;
    target.trainCourseTab = null;
    target.mineTab = null;
    target.updataApkLayout = null;
    target.updateText = null;
    target.updateNo = null;
    target.updateyes = null;
    target.cacheWebview = null;
    target.homeTabTv = null;
    target.courseTabTv = null;
    target.trainCourseTabTv = null;
    target.mineTabTv = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the activity.
    viewResetBtn.setOnClickListener(null);
    viewResetBtn = null;
    viewHomeTab.setOnClickListener(null);
    viewHomeTab = null;
    viewCourseTab.setOnClickListener(null);
    viewCourseTab = null;
    viewTrainCourseTab.setOnClickListener(null);
    viewTrainCourseTab = null;
    viewMineTab.setOnClickListener(null);
    viewMineTab = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;

    // Cleared last, so an exception in the steps above leaves target set and unbind() can still be
    // called again.
    this.target = null;
  }
}
