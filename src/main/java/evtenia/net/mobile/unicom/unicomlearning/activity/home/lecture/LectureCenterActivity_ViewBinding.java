/*
 * Binds a LectureCenterActivity to its layout. The constructor stores seven views on the activity,
 * including an indicator, a view pager, a drawer, a banner and the bottom join-date text. It then
 * gives goBack, join_btn and bottom_close_btn one debounced listener each, and all three forward
 * to the same activity onClick with the clicked view, so that method can tell them apart by id.
 * unbind nulls the seven fields, removes the three listeners and clears target, and it must follow
 * the constructor exactly once.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.ImageCycleView;

public class LectureCenterActivity_ViewBinding<T extends LectureCenterActivity> implements Unbinder {
  protected T target;

  /**
   * goBack, join_btn and bottom_close_btn are click targets only; the activity gets no field for
   * them, so their views live in these three private fields until unbind.
   */
  private View goBackView;

  private View joinBtnView;

  private View bottomCloseBtnView;

  @UiThread
  public LectureCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AdvViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.mImageCycleView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mImageCycleView'", ImageCycleView.class);
    target.bottomJoinDate = Utils.findRequiredViewAsType(source, R.id.bottom_join_date, "field 'bottomJoinDate'", TextView.class);
    // The description string appears in the exception thrown if goBack is missing from the layout.
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The local view is reused; each lookup overwrites it, which is why the previous view was
    // first copied into its own field.
    view = Utils.findRequiredView(source, R.id.join_btn, "method 'onClick'");
    joinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bottom_close_btn is wired exactly like join_btn; both clicks arrive at the same onClick as
    // goBack.
    view = Utils.findRequiredView(source, R.id.bottom_close_btn, "method 'onClick'");
    bottomCloseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind would otherwise hit the nulled listener fields below; the check turns that
    // into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator1 = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.titleText = null;
    target.bottomLayout = null;
    target.mImageCycleView = null;
    target.bottomJoinDate = null;

    // Each listener is detached before its field is nulled, since afterwards the view could no
    // longer be reached to remove the listener.
    goBackView.setOnClickListener(null);
    goBackView = null;
    joinBtnView.setOnClickListener(null);
    joinBtnView = null;
    bottomCloseBtnView.setOnClickListener(null);
    bottomCloseBtnView = null;

    this.target = null;
  }
}
