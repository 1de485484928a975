/*
 * Looks up the subject info fragment's name, description, date, notice-more button, notice list
 * and notice container in the inflated view and stores each one in the fragment's field. It also
 * routes clicks on the notice-more view to the fragment's onClick. The constructor must run once
 * before unbind, and unbind may run only once.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class MySubjectInfoFragment_ViewBinding<T extends MySubjectInfoFragment> implements Unbinder {
  protected T target;

  /**
   * This view is kept separately so that unbind can detach its click listener after the fragment's
   * own field has been set to null.
   */
  private View noticeMoreView;

  @UiThread
  public MySubjectInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    View view;
    // A single lookup serves both the field and the click handler, so the error text names both
    // uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.notice_more, "field 'noticeMore' and method 'onClick'");
    target.noticeMore = Utils.castView(view, R.id.notice_more, "field 'noticeMore'", TextView.class);
    noticeMoreView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.noticeRecycler = Utils.findRequiredViewAsType(source, R.id.notice_recycler, "field 'noticeRecycler'", NestedRecyclerView.class);
    target.noticeLyt = Utils.findRequiredViewAsType(source, R.id.notice_lyt, "field 'noticeLyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a second call fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.description = null;
    target.date = null;
    target.noticeMore = null;
    target.noticeRecycler = null;
    target.noticeLyt = null;

    // Removing the anonymous listener frees the view's reference to the fragment.
    noticeMoreView.setOnClickListener(null);
    noticeMoreView = null;

    this.target = null;
  }
}
