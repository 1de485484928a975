/*
 * Binds a title text, an indicator, a view pager and a right-hand text to the activity's fields,
 * and sends taps on the back view to its onClick(View). The back view is looked up only for its
 * listener and never stored on the target, so goBackView keeps it for unbind to detach. unbind
 * nulls the four fields, the listener and then the target, so a second call fails.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class InformationCenterActivity_ViewBinding<T extends InformationCenterActivity> implements Unbinder {
  protected T bindingTarget;

  private View goBackView;

  @UiThread
  public InformationCenterActivity_ViewBinding(final T target, View source) {
    this.bindingTarget = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    View view;
    // Only a method, not a field, is named for this id, so the view stays in the binding rather
    // than being assigned to the target.
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.bindingTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.rightText = null;

    goBackView.setOnClickListener(null);
    goBackView = null;

    this.bindingTarget = null;
  }
}
