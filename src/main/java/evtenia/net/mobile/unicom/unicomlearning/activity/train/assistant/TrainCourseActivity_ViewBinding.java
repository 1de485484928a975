/*
 * Binds the drawer, filter recycler, title and course-screen views of a TrainCourseActivity and
 * forwards taps on the back, reset and confirm views to its onClick(View), all through debounced
 * listeners. unbind nulls those fields, detaches the three listeners and clears target, and it
 * throws if called a second time.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class TrainCourseActivity_ViewBinding<T extends TrainCourseActivity> implements Unbinder {
  protected T target;

  /**
   * The back, reset and confirm views have no activity field, so these references are what unbind
   * uses to remove their listeners.
   */
  private View viewBack;

  private View viewResetBtn;

  private View viewConfirmBtn;

  @UiThread
  public TrainCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if source lacks the id or the view is not of the
    // given class, so the layout must contain all seven ids used here.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.screenRecycler = Utils.findRequiredViewAsType(source, R.id.screen_recycler, "field 'screenRecycler'", NestedRecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.courseScreen = Utils.findRequiredViewAsType(source, R.id.course_screen, "field 'courseScreen'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onClick'");
    viewResetBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawerLayout = null;
    target.screenRecycler = null;
    target.titleTv = null;
    target.courseScreen = null;

    // Clearing the listeners matters because each anonymous listener holds the final target and
    // would keep calling it after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewResetBtn.setOnClickListener(null);
    viewResetBtn = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;

    this.target = null;
  }
}
