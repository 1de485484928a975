/*
 * Connects an OpenCourseActivity to its layout. The constructor finds the title text, the tab
 * indicator, the view pager, the filter label and the filter layout in the source view and stores
 * them in the activity's fields. It also routes clicks on the filter layout and the back button to
 * the activity's onClick(View). unbind undoes this by clearing those fields and listeners, and it
 * may run only once per binding.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.opencourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;

/**
 * 公开课更多界面控件绑定与设置监听
 */

public class OpenCourseActivity_ViewBinding<T extends OpenCourseActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared. The back button has no field on the activity at all.
   */
  private View filterLytView;
  private View goBackView;

  @UiThread
  public OpenCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filterText'", TextView.class);
    // Looked up once as a plain View so the same reference serves two uses: the filterLyt field,
    // after a checked cast to RelativeLayout, and the click target.
    view = Utils.findRequiredView(source, R.id.filter_lyt, "field 'filterLyt' and method 'onClick'");
    target.filterLyt = Utils.castView(view, R.id.filter_lyt, "field 'filterLyt'", RelativeLayout.class);
    filterLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    goBackView = view;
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
    // A second unbind call fails here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.filterText = null;
    target.filterLyt = null;

    filterLytView.setOnClickListener(null);
    filterLytView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
