/*
 * Binds TrainClassActivity's title text, tab indicator, view pager and right-hand text to its
 * fields, and routes clicks on the right text and the back control to the activity's
 * onClick(View). The constructor runs on the UI thread against the inflated layout. unbind()
 * reverses every field and listener and may run only once, since a second call finds target null
 * and throws.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass;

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

public class TrainClassActivity_ViewBinding<T extends TrainClassActivity> implements Unbinder {
  protected T target;

  private View viewRightText;

  private View viewGoBack;

  @UiThread
  public TrainClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    // The view is kept in its own field so unbind() can detach the listener after target.rightText
    // has been cleared.
    viewRightText = view;
    // Both listeners pass the clicked view through, so onClick has to tell right_text and goBack
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back control gets no field; it is looked up only to attach the listener, and viewGoBack
    // is the only way unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.rightText = null;

    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;

    this.target = null;
  }
}
