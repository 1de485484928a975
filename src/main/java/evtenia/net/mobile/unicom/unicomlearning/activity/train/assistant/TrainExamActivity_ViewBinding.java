/*
 * Binds the drawer, title, filter-screen and exam recycler views of a TrainExamActivity and
 * forwards debounced taps on the back, reset and confirm views to its onClick(View). unbind
 * reverses this in a fixed order: fields first, then listeners, then target, and a second call
 * throws.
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

public class TrainExamActivity_ViewBinding<T extends TrainExamActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  /**
   * Only unbind reads these view references, to detach the listeners set in the constructor.
   */
  private View viewExamResetBtn;

  private View viewExamConfirmBtn;

  @UiThread
  public TrainExamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The view with id exam_screen goes into the activity field courseScreen, so here the field
    // name does not follow the id.
    target.courseScreen = Utils.findRequiredViewAsType(source, R.id.exam_screen, "field 'courseScreen'", RelativeLayout.class);
    target.examRecycler = Utils.findRequiredViewAsType(source, R.id.exam_recycler, "field 'examRecycler'", NestedRecyclerView.class);
    // findRequiredView throws IllegalStateException if source lacks the id, so the layout must
    // define back, exam_reset_btn and exam_confirm_btn as well as the four field ids.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_reset_btn, "method 'onClick'");
    viewExamResetBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_confirm_btn, "method 'onClick'");
    viewExamConfirmBtn = view;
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
    // A null target means unbind already ran. Failing here keeps the listener fields below from
    // being dereferenced after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawerLayout = null;
    target.titleTv = null;
    target.courseScreen = null;
    target.examRecycler = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewExamResetBtn.setOnClickListener(null);
    viewExamResetBtn = null;
    viewExamConfirmBtn.setOnClickListener(null);
    viewExamConfirmBtn = null;

    this.target = null;
  }
}
