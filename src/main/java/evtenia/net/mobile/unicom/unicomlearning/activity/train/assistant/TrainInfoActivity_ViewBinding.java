/*
 * Binds TrainInfoActivity's views for Butter Knife. The constructor finds fifteen views in source
 * and stores them in the target's fields. It then sends clicks on the back, conditions-refresh and
 * refresh-button views to the target's single onClick(View), which tells them apart by view id.
 * unbind nulls those fields, detaches the three listeners and drops the target. Because target is
 * cleared last, a second call throws IllegalStateException.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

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

public class TrainInfoActivity_ViewBinding<T extends TrainInfoActivity> implements Unbinder {
	protected T target;

	/**
	 * The three click views are kept so that unbind can remove their listeners.
	 */
	private View goBackView;
	private View conditionsRefreshView;
	private View refreshButtonView;

	@UiThread
	public TrainInfoActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with IllegalStateException when a view is absent from the
		// layout or has another type. The quoted field name appears in that message.
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTv'", TextView.class);
		target.comoletion_toptv = Utils.findRequiredViewAsType(source, R.id.comoletion_toptv, "field 'comoletion_toptv'", TextView.class);
		target.comoletion_bottomtv = Utils.findRequiredViewAsType(source, R.id.comoletion_bottomtv, "field 'comoletion_bottomtv'", TextView.class);
		target.sumPeriod = Utils.findRequiredViewAsType(source, R.id.sumPeriod, "field 'sumPeriod'", TextView.class);
		target.sumAcquiredPeriod = Utils.findRequiredViewAsType(source, R.id.sumAcquiredPeriod, "field 'sumAcquiredPeriod'", TextView.class);
		target.completion_recycler = Utils.findRequiredViewAsType(source, R.id.completion_recycler, "field 'completion_recycler'", NestedRecyclerView.class);
		target.courseContentName = Utils.findRequiredViewAsType(source, R.id.course_content_name, "field 'courseContentName'", TextView.class);
		target.courseStartTime = Utils.findRequiredViewAsType(source, R.id.course_start_time, "field 'courseStartTime'", TextView.class);
		target.courseDescribe = Utils.findRequiredViewAsType(source, R.id.course_describe, "field 'courseDescribe'", TextView.class);
		target.totalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'totalScore'", TextView.class);
		target.passScore = Utils.findRequiredViewAsType(source, R.id.passScore, "field 'passScore'", TextView.class);
		target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
		target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
		target.sponsorDeptName = Utils.findRequiredViewAsType(source, R.id.sponsorDeptName, "field 'sponsorDeptName'", TextView.class);
		target.organizer = Utils.findRequiredViewAsType(source, R.id.organizer, "field 'organizer'", TextView.class);
		goBackView = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
		// DebouncingOnClickListener drops clicks that arrive before an earlier click has been
		// handled, so a fast double tap calls onClick once.
		goBackView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		conditionsRefreshView = Utils.findRequiredView(source, R.id.conditions_refresh_tv, "method 'onClick'");
		// Each listener forwards only its own view, so the order in which the three are bound does
		// not change behaviour.
		conditionsRefreshView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		refreshButtonView = Utils.findRequiredView(source, R.id.Refresh_btn, "method 'onClick'");
		refreshButtonView.setOnClickListener(new DebouncingOnClickListener() {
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
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.titleTv = null;
		target.comoletion_toptv = null;
		target.comoletion_bottomtv = null;
		target.sumPeriod = null;
		target.sumAcquiredPeriod = null;
		target.completion_recycler = null;
		target.courseContentName = null;
		target.courseStartTime = null;
		target.courseDescribe = null;
		target.totalScore = null;
		target.passScore = null;
		target.emptyLayout = null;
		target.address = null;
		target.sponsorDeptName = null;
		target.organizer = null;

		// Listeners are removed before the view references are dropped. Otherwise the views would
		// keep callbacks that still reach target.
		goBackView.setOnClickListener(null);
		goBackView = null;
		conditionsRefreshView.setOnClickListener(null);
		conditionsRefreshView = null;
		refreshButtonView.setOnClickListener(null);
		refreshButtonView = null;

		this.target = null;
	}
}
