/*
 * Binds the two ButterKnife-annotated fields of SubjectDetailActivity after the base class
 * binding, then sets them to null again on unbind.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity_ViewBinding;

public class SubjectDetailActivity_ViewBinding<T extends SubjectDetailActivity> extends BaseRecyclerListActivity_ViewBinding<T> {
  @UiThread
  public SubjectDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws when the id is missing from the source view or the view is of
    // another type.
    target.tight_text_layout = Utils.findRequiredViewAsType(source, R.id.tight_text_layout, "field 'tight_text_layout'", LinearLayout.class);
    target.right_tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Keeps the target in a local so that its fields can still be cleared after super.unbind runs.
    SubjectDetailActivity target = (SubjectDetailActivity) this.target;
    super.unbind();
    target.tight_text_layout = null;
    target.right_tv = null;
  }
}
