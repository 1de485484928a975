/*
 * Binds the recycler view, empty layout and retry button of a LeaveMessageFragment and routes
 * clicks on the retry button to the fragment's onClick. The click listener is a
 * DebouncingOnClickListener, which ignores a click that closely follows another. unbind nulls the
 * fields, removes the listener from the kept button view, and throws if it is called a second
 * time.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public class LeaveMessageFragment_ViewBinding<T extends LeaveMessageFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener once the target's field has been cleared.
   */
  private View viewRefreshBtn;

  @UiThread
  public LeaveMessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mLRecyclerView'", MyLRecyclerView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    View view;
    // The error text names both the field and the method, since a missing button would break both
    // bindings.
    view = Utils.findRequiredView(source, R.id.Refresh_btn, "field 'Refresh_btn' and method 'onClick'");
    target.Refresh_btn = Utils.castView(view, R.id.Refresh_btn, "field 'Refresh_btn'", Button.class);
    viewRefreshBtn = view;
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

    target.mLRecyclerView = null;
    target.nodataLayout = null;
    target.Refresh_btn = null;

    viewRefreshBtn.setOnClickListener(null);
    viewRefreshBtn = null;

    this.target = null;
  }
}
