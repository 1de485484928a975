/*
 * Finds the recycler view, empty-state layout and retry button of a DocumentFragment by id in its
 * root view and assigns each to the matching field, cast to the field's type. unbind sets those
 * fields back to null. findRequiredViewAsType throws when an id is missing from the layout, and a
 * second unbind throws because target is already null.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public class DocumentFragment_ViewBinding<T extends DocumentFragment> implements Unbinder {
  /**
   * Set only from construction until unbind; null means the bindings have been cleared.
   */
  protected T target;

  @UiThread
  public DocumentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mLRecyclerView'", MyLRecyclerView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    target.Refresh_btn = Utils.findRequiredViewAsType(source, R.id.Refresh_btn, "field 'Refresh_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLRecyclerView = null;
    target.nodataLayout = null;
    target.Refresh_btn = null;

    this.target = null;
  }
}
