/*
 * Binds loginGif from the given view at construction and clears it on unbind; a second unbind
 * throws IllegalStateException because target is already null.
 */
package evtenia.net.mls.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evtenia.net.mls.R;

public class UMLoginActivity_ViewBinding<T extends UMLoginActivity> implements Unbinder {
	protected T target;

	@UiThread
	public UMLoginActivity_ViewBinding(T target, View source) {
		this.target = target;
		// findRequiredViewAsType fails if login_gif is absent or is not an ImageView.
		target.loginGif = Utils.findRequiredViewAsType(source, R.id.login_gif, "field 'loginGif'",
				ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		target.loginGif = null;
		this.target = null;
	}
}
