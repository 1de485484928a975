package evtenia.net.mobile.unicom.unicomlearning.activity.mine.fans;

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

/**
 * Binds the follow/fans screen's title, the two tab titles, indicator and pager; goBack and the two
 * tab rows go to onClick.
 */
public class MyFansActivity_ViewBinding<T extends MyFansActivity> implements Unbinder {
  protected T target;

  private View[] clickViews;

  @UiThread
  public MyFansActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.fansTitle = Utils.findRequiredViewAsType(source, R.id.fans_title, "field 'fansTitle'", TextView.class);
    target.concernTitle = Utils.findRequiredViewAsType(source, R.id.concern_title, "field 'concernTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.goBack, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.concern_lyt, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.fans_lyt, "method 'onClick'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.fansTitle = null;
    target.concernTitle = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    this.target = null;
  }
}
