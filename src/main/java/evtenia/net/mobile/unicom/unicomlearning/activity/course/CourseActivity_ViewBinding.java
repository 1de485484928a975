/*
 * Binds the views of a CourseActivity layout into fields of that activity and routes taps on five
 * of them to its single onClick method; unbind undoes all of it. The constructor looks each view
 * up by id in the source view and stores it on the target, and for clickable views it keeps its
 * own reference so the listener can be removed later. The constructor must run on the UI thread,
 * and unbind may run only once.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class CourseActivity_ViewBinding<T extends CourseActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * These five views each hold a listener that captures the target, so they are kept here to
   * detach in unbind; for the reset and confirm buttons these are the only references, since the
   * activity has no fields for them.
   */
  private View viewScreenLayout;

  private View viewTitleTvType5;

  private View viewBackType1;

  private View viewResetBtn;

  private View viewConfirmBtn;

  @UiThread
  public CourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field, if the id is missing
    // from the layout or the view has the wrong type, so dropping one of these ids fails here
    // rather than later with a null.
    target.textViewType5 = Utils.findRequiredViewAsType(source, R.id.textView_type5, "field 'textViewType5'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_tv_type5, "field 'titleTvType5' and method 'onClick'");
    target.titleTvType5 = Utils.castView(view, R.id.title_tv_type5, "field 'titleTvType5'", TextView.class);
    viewTitleTvType5 = view;
    // DebouncingOnClickListener ignores further taps until the main thread's next pass, so a rapid
    // double tap reaches onClick once; the tapped view is passed on so onClick can tell the
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleRightType5 = Utils.findRequiredViewAsType(source, R.id.title_right_type5, "field 'titleRightType5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onClick'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    viewScreenLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.tightTextLayout = Utils.findRequiredViewAsType(source, R.id.tight_text_layout, "field 'tightTextLayout'", LinearLayout.class);
    target.toolbarTpye1 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbarTpye1'", LinearLayout.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_type1, "field 'back_type1' and method 'onClick'");
    target.back_type1 = Utils.castView(view, R.id.back_type1, "field 'back_type1'", LinearLayout.class);
    viewBackType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", net.lucode.hackware.magicindicator.MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.screenRecycler = Utils.findRequiredViewAsType(source, R.id.screen_recycler, "field 'screenRecycler'", NestedRecyclerView.class);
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewType5 = null;
    target.back = null;
    target.titleTvType5 = null;
    target.titleRightType5 = null;
    target.screenLayout = null;
    target.rightTv = null;
    target.tightTextLayout = null;
    target.toolbarTpye1 = null;
    target.toolbarMain = null;
    target.back_type1 = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.back_img = null;
    target.screenRecycler = null;

    // Each anonymous listener refers to the activity, so it is removed; otherwise any view that
    // outlives the activity would keep it reachable.
    viewTitleTvType5.setOnClickListener(null);
    viewTitleTvType5 = null;
    viewScreenLayout.setOnClickListener(null);
    viewScreenLayout = null;
    viewBackType1.setOnClickListener(null);
    viewBackType1 = null;
    viewResetBtn.setOnClickListener(null);
    viewResetBtn = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;

    // Cleared last, which marks the binding as spent for the check above.
    this.target = null;
  }
}
