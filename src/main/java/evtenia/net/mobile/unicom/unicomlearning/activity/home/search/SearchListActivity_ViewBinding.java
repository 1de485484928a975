/*
 * Connects SearchListActivity's view fields to the layout. The constructor finds each view by id
 * in source, casts it to the field's type and assigns it to target, and it fails with a message
 * naming the field if a view is absent or has the wrong type. Three of those views,
 * subjectSearch_btn, del_iview and select_course_ly, also get a debouncing click listener that
 * forwards to target.onClick. unbind reverses this: it nulls every field, detaches those three
 * listeners and clears target, so it can succeed only once per binding.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.FlowTagLayout;
import evtenia.net.mobile.unicom.unicomlearning.view.SwitchLRecyclerView;

public class SearchListActivity_ViewBinding<T extends SearchListActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Views that carry click listeners are kept here so that unbind can remove those listeners after
   * the target's fields are cleared.
   */
  private View viewSubjectSearchBtn;

  private View viewDelIview;

  private View viewSelectCourseLy;

  @UiThread
  public SearchListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Plain lookups use findRequiredViewAsType; the third argument is the description used in the
    // error message.
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    // For a clickable view, the view is found once, then cast for the field, remembered for unbind
    // and given a listener; its description names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.subjectSearch_btn, "field 'subjectSearchBtn' and method 'onClick'");
    target.subjectSearchBtn = Utils.castView(view, R.id.subjectSearch_btn, "field 'subjectSearchBtn'", TextView.class);
    viewSubjectSearchBtn = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the original view to target.onClick so that method can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_iview, "field 'delIview' and method 'onClick'");
    target.delIview = Utils.castView(view, R.id.del_iview, "field 'delIview'", ImageView.class);
    viewDelIview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.selectCourseTxt = Utils.findRequiredViewAsType(source, R.id.select_course_txt, "field 'selectCourseTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_course_ly, "field 'selectCourseLy' and method 'onClick'");
    target.selectCourseLy = Utils.castView(view, R.id.select_course_ly, "field 'selectCourseLy'", LinearLayout.class);
    viewSelectCourseLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.clean_img = Utils.findRequiredViewAsType(source, R.id.clean_img, "field 'clean_img'", ImageView.class);
    target.searchEtRlayout = Utils.findRequiredViewAsType(source, R.id.search_et_rlayout, "field 'searchEtRlayout'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The only field declared as a plain View, so it needs no cast.
    target.searchLineMainColor = Utils.findRequiredView(source, R.id.search_line_main_color, "field 'searchLineMainColor'");
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", TextView.class);
    target.seachData = Utils.findRequiredViewAsType(source, R.id.seach_data, "field 'seachData'", LinearLayout.class);
    target.clearSearchBtn = Utils.findRequiredViewAsType(source, R.id.clear_search_btn, "field 'clearSearchBtn'", ImageView.class);
    target.seach_img = Utils.findRequiredViewAsType(source, R.id.seach_img, "field 'seach_img'", ImageView.class);
    target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'searchHistoryLayout'", RelativeLayout.class);
    target.listviewHistory = Utils.findRequiredViewAsType(source, R.id.listview_history, "field 'listviewHistory'", ListView.class);
    target.searchFlowItem = Utils.findRequiredViewAsType(source, R.id.search_flow_item, "field 'searchFlowItem'", FlowTagLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    target.myLRecyclerView = Utils.findRequiredViewAsType(source, R.id.myLRecyclerView, "field 'myLRecyclerView'", SwitchLRecyclerView.class);
    target.mFlowTagLayout = Utils.findRequiredViewAsType(source, R.id.flow_item, "field 'mFlowTagLayout'", FlowTagLayout.class);
    target.clean_history = Utils.findRequiredViewAsType(source, R.id.clean_history, "field 'clean_history'", TextView.class);
    target.seach_text_layout = Utils.findRequiredViewAsType(source, R.id.seach_text_layout, "field 'seach_text_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goBack = null;
    target.back = null;
    target.subjectSearchBtn = null;
    target.delIview = null;
    target.selectCourseTxt = null;
    target.selectCourseLy = null;
    target.searchEt = null;
    target.clean_img = null;
    target.searchEtRlayout = null;
    target.rl = null;
    target.searchLineMainColor = null;
    target.searchHistory = null;
    target.seachData = null;
    target.clearSearchBtn = null;
    target.seach_img = null;
    target.searchHistoryLayout = null;
    target.listviewHistory = null;
    target.searchFlowItem = null;
    target.historyLayout = null;
    target.myLRecyclerView = null;
    target.mFlowTagLayout = null;
    target.clean_history = null;
    target.seach_text_layout = null;

    // The listeners are removed so the views no longer hold the activity through these anonymous
    // classes.
    viewSubjectSearchBtn.setOnClickListener(null);
    viewSubjectSearchBtn = null;
    viewDelIview.setOnClickListener(null);
    viewDelIview = null;
    viewSelectCourseLy.setOnClickListener(null);
    viewSelectCourseLy = null;

    this.target = null;
  }
}
