/*
 * Binds the graphic preview screen's title texts, top image and two header layouts to the target
 * activity. Clicks on back, the title-right layout and the see-all view go to its onClick(View).
 * Three private fields keep those clickable views so unbind can detach their listeners, including
 * see_all, which has no field on the target. unbind is allowed once and releases the five target
 * fields, the three listeners and the target itself.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.graphic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

/**
 * 图文预览
 * */

public class GraphicPreviewActivity_ViewBinding<T extends GraphicPreviewActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View titleRightView;

  private View seeAllView;

  @UiThread
  public GraphicPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.title_content = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'title_content'", TextView.class);
    // The quoted text names the field and method tied to this id and appears in the exception if
    // the view is missing or not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title_right is bound as a RelativeLayout, so changing its type in the layout breaks the cast
    // at bind time.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", RelativeLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.graphictop_img = Utils.findRequiredViewAsType(source, R.id.graphictop_img, "field 'graphictop_img'", ImageView.class);
    // see_all is needed only for its click, so the target keeps no reference and seeAllView is the
    // sole handle for unbinding.
    view = Utils.findRequiredView(source, R.id.see_all, "method 'onClick'");
    seeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.title_content = null;
    target.back = null;
    target.title_right = null;
    target.graphictop_img = null;

    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    // Each listener set in the constructor is removed here; a new click binding needs a matching
    // line, or its listener survives unbind.
    seeAllView.setOnClickListener(null);
    seeAllView = null;

    this.target = null;
  }
}
