/*
 * Finds the live tab fragment's RecyclerView and its empty-state layout in the inflated view and
 * stores them in the fragment's fields. unbind sets both fields to null and then drops the
 * fragment itself.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class LiveTabFragment_ViewBinding<T extends LiveTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LiveTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty_inside_lyt = Utils.findRequiredViewAsType(source, R.id.empty_inside_lyt, "field 'empty_inside_lyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind sets target to null at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.empty_inside_lyt = null;

    this.target = null;
  }
}
