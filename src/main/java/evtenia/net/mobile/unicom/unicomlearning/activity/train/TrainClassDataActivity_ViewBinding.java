/*
 * Extends the base lateral-menu list binding by making the whole root view clickable and
 * forwarding taps to TrainClassDataActivity.onClick(View); unbind() lets the base clear its
 * bindings first and then detaches this listener.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import evtenia.net.mobile.unicom.unicomlearning.base.BaseLateralMenuRecyclerListActivity_ViewBinding;

public class TrainClassDataActivity_ViewBinding<T extends TrainClassDataActivity> extends BaseLateralMenuRecyclerListActivity_ViewBinding<T> {
  private View clickView;

  @UiThread
  public TrainClassDataActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // The root is kept in its own field so unbind() can remove the listener without relying on the
    // base class's state.
    this.clickView=source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    this.clickView.setOnClickListener(null);
    this.clickView = null;
  }
}
