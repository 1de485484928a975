/*
 * Extends the base fragment's binding with the title bar view. The base fields are bound first,
 * then ll_title_bar is looked up, which throws if it is missing.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class BaseSkinRecyclerListFragment_ViewBinding<T extends BaseSkinRecyclerListFragment> extends BaseRecyclerListFragment_ViewBinding<T> {
  @UiThread
  public BaseSkinRecyclerListFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied first because super.unbind sets this.target to null, and after that the
    // title bar field could no longer be reached.
    T target = this.target;
    super.unbind();

    target.llTitleBar = null;
  }
}
