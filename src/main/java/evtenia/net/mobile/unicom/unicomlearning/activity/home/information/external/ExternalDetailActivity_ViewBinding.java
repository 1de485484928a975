/*
 * Binds the external detail screen's views to the activity's fields: an indicator and view pager,
 * a drawer layout, an image and a name, five count text views, and two RelativeLayout panels. Four
 * more views (back, reset, confirm and my-work-list) are wired only for clicks. Each forwards the
 * tapped view to the activity's single onClick(View), which must tell them apart by id. Their
 * references live in this binding's private fields because the activity never receives them.
 * unbind nulls the thirteen fields, detaches all four listeners and clears the target, after which
 * any further call throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;

public class ExternalDetailActivity_ViewBinding<T extends ExternalDetailActivity> implements Unbinder {
  protected T bindingTarget;

  /**
   * Set in the constructor and read only by unbind to remove the listener; the three fields below
   * follow the same rule for their views.
   */
  private View goBackView;

  private View resetButtonView;

  private View confirmButtonView;

  private View myWorkListView;

  @UiThread
  public ExternalDetailActivity_ViewBinding(final T target, View source) {
    this.bindingTarget = target;

    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AdvViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.publishDocCount = Utils.findRequiredViewAsType(source, R.id.publishDocCount, "field 'publishDocCount'", TextView.class);
    target.downloadCount = Utils.findRequiredViewAsType(source, R.id.downloadCount, "field 'downloadCount'", TextView.class);
    target.publishCourseCount = Utils.findRequiredViewAsType(source, R.id.publishCourseCount, "field 'publishCourseCount'", TextView.class);
    target.previewCount = Utils.findRequiredViewAsType(source, R.id.previewCount, "field 'previewCount'", TextView.class);
    target.teacherCount = Utils.findRequiredViewAsType(source, R.id.teacherCount, "field 'teacherCount'", TextView.class);
    target.courseScreen = Utils.findRequiredViewAsType(source, R.id.course_screen, "field 'courseScreen'", RelativeLayout.class);
    target.documentScreen = Utils.findRequiredViewAsType(source, R.id.document_screen, "field 'documentScreen'", RelativeLayout.class);
    View view;
    // The single view variable is reused for each click-only lookup, so its value is copied into
    // the matching private field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    goBackView = view;
    // Each of the four listeners is a separate debouncing instance. Each passes the clicked view
    // through so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onClick'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_work_list, "method 'onClick'");
    myWorkListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.bindingTarget;
    // Reached when unbind runs twice, since the last step of a successful unbind nulls
    // bindingTarget.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator1 = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.titleText = null;
    target.img = null;
    target.name = null;
    target.publishDocCount = null;
    target.downloadCount = null;
    target.publishCourseCount = null;
    target.previewCount = null;
    target.teacherCount = null;
    target.courseScreen = null;
    target.documentScreen = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // closures over the activity.
    goBackView.setOnClickListener(null);
    goBackView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    myWorkListView.setOnClickListener(null);
    myWorkListView = null;

    this.bindingTarget = null;
  }
}
