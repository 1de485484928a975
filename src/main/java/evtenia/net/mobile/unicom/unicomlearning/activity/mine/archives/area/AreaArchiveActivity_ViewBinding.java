package evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;

/**
 * Binds the area archive's header action and its label, title, tab indicator and pager; goBack and
 * the header action go to onClick.
 */
public class AreaArchiveActivity_ViewBinding<T extends AreaArchiveActivity> implements Unbinder {
  protected T target;

  private View viewGoBack;

  private View viewRightTvIcon;

  @UiThread
  public AreaArchiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_tv_icon, "field 'rightTvIcon' and method 'onClick'");
    target.rightTvIcon = Utils.castView(view, R.id.right_tv_icon, "field 'rightTvIcon'", LinearLayout.class);
    viewRightTvIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightIvIconText = Utils.findRequiredViewAsType(source, R.id.right_iv_icon_text, "field 'rightIvIconText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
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

    target.rightTvIcon = null;
    target.rightIvIconText = null;
    target.titleText = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    viewRightTvIcon.setOnClickListener(null);
    viewRightTvIcon = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;

    this.target = null;
  }
}
