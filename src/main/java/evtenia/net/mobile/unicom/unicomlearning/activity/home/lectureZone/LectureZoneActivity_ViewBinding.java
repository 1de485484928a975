/*
 * Binds a LectureZoneActivity to its layout. The constructor finds eleven views by id in source
 * and stores each one in a field of the activity, but wires only the back row to the activity's
 * onClick. unbind nulls those fields, detaches that single listener and marks the binding as used.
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

public class LectureZoneActivity_ViewBinding<T extends LectureZoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the back listener, which captures the activity.
   */
  private View backView;

  @UiThread
  public LectureZoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    // Found untyped, so one reference serves both the cast field and backView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // The debouncing listener ignores rapid repeat taps and passes the clicked view to onClick.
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
    // Refresh_btn is only stored here; this binding attaches no click listener to it.
    target.Refresh_btn = Utils.findRequiredViewAsType(source, R.id.Refresh_btn, "field 'Refresh_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, since the first call set target to null.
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

    // Detaching the listener releases the activity reference that the listener holds.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
