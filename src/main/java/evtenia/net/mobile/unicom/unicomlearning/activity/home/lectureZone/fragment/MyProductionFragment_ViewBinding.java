/*
 * Binds MyProductionFragment's list, empty layout and refresh button fields to views found by id
 * in the source view. Butter Knife's findRequiredViewAsType fails if a view is missing or of the
 * wrong type. unbind sets the three fields back to null, and it works only once per binding.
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

public class MyProductionFragment_ViewBinding<T extends MyProductionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyProductionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mLRecyclerView'", MyLRecyclerView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    target.Refresh_btn = Utils.findRequiredViewAsType(source, R.id.Refresh_btn, "field 'Refresh_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLRecyclerView = null;
    target.nodataLayout = null;
    target.Refresh_btn = null;

    this.target = null;
  }
}
