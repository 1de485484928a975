/*
 * Binds the survey activity's title, tab indicator, right text and pager, and wires the back
 * control to the activity's onClick. unbind nulls those fields, detaches the listener and throws
 * if called a second time.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager;

public class TrainManagerSurveyActivity_ViewBinding<T extends TrainManagerSurveyActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public TrainManagerSurveyActivity_ViewBinding(final T activity, View source) {
    this.target = activity;

    activity.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    activity.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The pager is looked up as the app's IndexViewPager, so a plain ViewPager at view_pager in
    // this layout makes the lookup throw.
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", IndexViewPager.class);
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
    // After a first unbind this.target is null, so a repeated call stops here rather than
    // dereferencing the already nulled backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.rightText = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
