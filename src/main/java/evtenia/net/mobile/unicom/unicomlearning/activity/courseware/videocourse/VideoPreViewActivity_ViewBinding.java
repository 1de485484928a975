/*
 * Binds the views of VideoPreViewActivity in the Butter Knife style. The constructor looks up each
 * required view in source by id, casts it and stores it in a field of target. Two of these views,
 * the screen layout and the graphic top image, also get debounced click listeners that forward to
 * target.onClick. unbind() clears every field and both listeners and then nulls target, so a
 * binding can be cleared only once.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class VideoPreViewActivity_ViewBinding<T extends VideoPreViewActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the raw view so unbind() can remove its click listener after the target's field has been
   * cleared.
   */
  private View screenLayoutView;

  private View graphictopImgView;

  @UiThread
  public VideoPreViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // from source or the view is not of the given class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titleRefresh = Utils.findRequiredViewAsType(source, R.id.title_refresh, "field 'titleRefresh'", ImageView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // Views that also need a click handler are found once as a plain View and then cast. The same
    // reference serves both the listener and the later cleanup in unbind().
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onClick'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    screenLayoutView = view;
    // The debouncing listener ignores further clicks that arrive before the previous one has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same target.onClick, so that method has to tell them apart
        // by the id of v.
        target.onClick(v);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.tightTextLayout = Utils.findRequiredViewAsType(source, R.id.tight_text_layout, "field 'tightTextLayout'", LinearLayout.class);
    target.toolbarTpye1 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye1, "field 'toolbarTpye1'", LinearLayout.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.graphictop_img, "field 'graphictopImg' and method 'onClick'");
    target.graphictopImg = Utils.castView(view, R.id.graphictop_img, "field 'graphictopImg'", ImageView.class);
    graphictopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_et = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'title_et'", EditText.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind() fails here instead of writing to fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.titleRefresh = null;
    target.titleRightText = null;
    target.titleRight = null;
    target.screenLayout = null;
    target.rightTv = null;
    target.tightTextLayout = null;
    target.toolbarTpye1 = null;
    target.toolbarMain = null;
    target.llType1 = null;
    target.graphictopImg = null;
    target.title_tv = null;
    target.title_et = null;
    target.describe = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    screenLayoutView.setOnClickListener(null);
    screenLayoutView = null;
    graphictopImgView.setOnClickListener(null);
    graphictopImgView = null;

    // Nulling target last is what makes the check at the top of unbind() reject a repeat call.
    this.target = null;
  }
}
