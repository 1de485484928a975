/*
 * Connects a LeaveMessageActivity to the views under source. The constructor looks up each view by
 * id, stores it in a field of the activity, and routes clicks on the back row and the refresh
 * button to the activity's onClick. unbind reverses this: it clears those fields, detaches both
 * listeners and lets the binding be used only once.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public class LeaveMessageActivity_ViewBinding<T extends LeaveMessageActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View refreshBtnView;

  @UiThread
  public LeaveMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    // The back view is fetched untyped first, so one reference can be cast into the activity field
    // and also kept in backView for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // Both listeners call the same onClick, so the activity must tell clicks apart by the view's
    // id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.tightTextLayout = Utils.findRequiredViewAsType(source, R.id.tight_text_layout, "field 'tightTextLayout'", LinearLayout.class);
    target.toolbarTpye1 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbarTpye1'", LinearLayout.class);
    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mLRecyclerView'", MyLRecyclerView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Refresh_btn, "field 'Refresh_btn' and method 'onClick'");
    target.Refresh_btn = Utils.castView(view, R.id.Refresh_btn, "field 'Refresh_btn'", Button.class);
    refreshBtnView = view;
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
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.back = null;
    target.titleTv = null;
    target.titleRight = null;
    target.screenLayout = null;
    target.rightTv = null;
    target.tightTextLayout = null;
    target.toolbarTpye1 = null;
    target.mLRecyclerView = null;
    target.nodataLayout = null;
    target.Refresh_btn = null;

    // Removing the listeners drops the activity reference that each anonymous listener captured
    // from target.
    backView.setOnClickListener(null);
    backView = null;
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;

    // Cleared last, so that the null check above marks this binding as spent.
    this.target = null;
  }
}
