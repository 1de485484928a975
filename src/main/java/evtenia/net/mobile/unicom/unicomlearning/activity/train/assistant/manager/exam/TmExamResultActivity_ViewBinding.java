/*
 * Binds the exam result activity's title text, tab indicator, view pager and right text view from
 * the source layout, and sends clicks on the right text and the back control to the activity's
 * onClick. The constructor does every lookup and listener setup at once. unbind reverses it by
 * nulling the activity's fields and detaching both listeners, and it may run only once.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.exam;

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

public class TmExamResultActivity_ViewBinding<T extends TmExamResultActivity> implements Unbinder {
  protected T target;

  private View rightTextView;

  private View backView;

  @UiThread
  public TmExamResultActivity_ViewBinding(final T activity, View source) {
    this.target = activity;

    activity.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    activity.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    // The right text is both a field and a click target, so it is found once as a plain View, kept
    // for unbind, and then cast. A missing view makes the lookup throw instead of returning null.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    activity.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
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
    // this.target is nulled at the end, so a second call fails fast here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.rightText = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
