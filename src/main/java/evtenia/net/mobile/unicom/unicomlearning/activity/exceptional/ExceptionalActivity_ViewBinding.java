/*
 * Binds the exceptional activity's layout views into its fields and routes taps on the back image
 * and the confirm text to the activity's onClick(View). The constructor finds each view by id
 * inside source and casts it to the field's type. It keeps the two clickable views in private
 * fields so unbind can detach their listeners later. unbind undoes all of this: it nulls every
 * bound field, clears both listeners and drops the target, so it may run only once per binding.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.exceptional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class ExceptionalActivity_ViewBinding<T extends ExceptionalActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the binding as already cleared.
   */
  protected T bindingTarget;

  /**
   * Held here, not just on the target, so unbind can still reach the view to remove its listener.
   */
  private View commentBackView;

  private View confirmExceptionalView;

  @UiThread
  public ExceptionalActivity_ViewBinding(final T target, View source) {
    this.bindingTarget = target;

    target.commentTitleTv = Utils.findRequiredViewAsType(source, R.id.comment_title_tv, "field 'commentTitleTv'", TextView.class);
    View view;
    // The description names both the field and the handler, so a missing view's error points at
    // both. The view is found once and then cast because it serves as both field and click source.
    view = Utils.findRequiredView(source, R.id.comment_back, "field 'commentBack' and method 'onClick'");
    target.commentBack = Utils.castView(view, R.id.comment_back, "field 'commentBack'", ImageView.class);
    commentBackView = view;
    // The debouncing listener drops repeat clicks posted within the same frame before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbarTpye3 = Utils.findRequiredViewAsType(source, R.id.toolbar_tpye3, "field 'toolbarTpye3'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.infoHeadImg = Utils.findRequiredViewAsType(source, R.id.info_head_img, "field 'infoHeadImg'", CircleImageView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", NestedRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_exceptional, "field 'confirm_exceptional' and method 'onClick'");
    target.confirm_exceptional = Utils.castView(view, R.id.confirm_exceptional, "field 'confirm_exceptional'", TextView.class);
    confirmExceptionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.bindingTarget;
    // A second unbind lands here because the first one set bindingTarget to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentTitleTv = null;
    target.commentBack = null;
    target.toolbarTpye3 = null;
    target.mainLayout = null;
    target.infoHeadImg = null;
    target.mineName = null;
    target.recycler = null;
    target.confirm_exceptional = null;

    commentBackView.setOnClickListener(null);
    commentBackView = null;
    confirmExceptionalView.setOnClickListener(null);
    confirmExceptionalView = null;

    this.bindingTarget = null;
  }
}
