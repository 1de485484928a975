/*
 * Binds clicks on the screen_layout view to CourseCategoryActivity.onClick through a debouncing
 * listener, on top of the base list binding. unbind runs the base unbind first, then detaches this
 * listener and drops the view reference.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity_ViewBinding;

public class CourseCategoryActivity_ViewBinding<T extends CourseCategoryActivity> extends BaseRecyclerListActivity_ViewBinding<T> {
  private View screenLayoutView;

  @UiThread
  public CourseCategoryActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws when the layout has no screen_layout view; the string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.screen_layout, "method 'onClick'");
    screenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();
    screenLayoutView.setOnClickListener(null);
    screenLayoutView = null;
  }
}
