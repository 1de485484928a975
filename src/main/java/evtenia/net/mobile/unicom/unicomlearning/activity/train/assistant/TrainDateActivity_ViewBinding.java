/*
 * Binds the date activity's views for Butter Knife. The constructor finds the drawer layout, title
 * text and data-screen layout inside source and stores them in the target's fields. It then sends
 * debounced clicks on the back view to target.onClick. unbind reverses this, and because target is
 * nulled last, a second call throws IllegalStateException.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class TrainDateActivity_ViewBinding<T extends TrainDateActivity> implements Unbinder {
	protected T target;

	private View backView;

	@UiThread
	public TrainDateActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
		target.dataScreen = Utils.findRequiredViewAsType(source, R.id.data_screen, "field 'dataScreen'", RelativeLayout.class);
		// Only the back view is kept in a field, because unbind must later detach its listener.
		backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
		backView.setOnClickListener(new DebouncingOnClickListener() {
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
		target.drawerLayout = null;
		target.titleTv = null;
		target.dataScreen = null;

		backView.setOnClickListener(null);
		backView = null;

		this.target = null;
	}
}
