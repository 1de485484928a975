package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;
import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;

/**
 * Binds the exam screen: title, filter text, tabs, pager and the filter drawer with its type and
 * status lists. Back, filter, reset and confirm go to onClick.
 */
public class ExamActivity_ViewBinding<T extends ExamActivity> implements Unbinder {
  protected T target;

  private View viewGoBack;

  private View viewRightText;

  private View viewResetBtn;

  private View viewConfirmBtn;

  @UiThread
  public ExamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.examTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.exam_type_recyclerView, "field 'examTypeRecyclerView'", MyLRecyclerView.class);
    target.examTypeRightText = Utils.findRequiredViewAsType(source, R.id.exam_type_right_text, "field 'examTypeRightText'", TextView.class);
    target.examStatusRecyclerView = Utils.findRequiredViewAsType(source, R.id.exam_status_recyclerView, "field 'examStatusRecyclerView'", MyLRecyclerView.class);
    target.examStatusRightTv = Utils.findRequiredViewAsType(source, R.id.exam_status_right_tv, "field 'examStatusRightTv'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onClick'");
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onClick'");
    viewResetBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    viewConfirmBtn = view;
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

    target.rightText = null;
    target.titleText = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.examTypeRecyclerView = null;
    target.examTypeRightText = null;
    target.examStatusRecyclerView = null;
    target.examStatusRightTv = null;
    target.drawerLayout = null;

    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewResetBtn.setOnClickListener(null);
    viewResetBtn = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;

    this.target = null;
  }
}
