/*
 * Binds the sign activity's title, tab indicator, view pager and right text view, and wires only
 * the back control to the activity's onClick. Unlike the exam result binding, the right text here
 * is bound as a field with no click handler. unbind clears the four fields, detaches the back
 * listener and refuses a second call.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.sign;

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

public class TrainManagerSignActivity_ViewBinding<T extends TrainManagerSignActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public TrainManagerSignActivity_ViewBinding(final T activity, View source) {
    this.target = activity;

    activity.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    activity.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // This lookup is required: if right_text is absent or is not a TextView, the constructor
    // throws, even though this binding attaches no listener to it.
    activity.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.rightText = null;

    // backView is the only stored view because it is the only one given a listener here.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
