/*
 * Binds the fragment's description TextView from a source view in the constructor and releases it
 * in unbind, so one instance serves one bind followed by at most one unbind.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class ExternalInfoFragment_ViewBinding<T extends ExternalInfoFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ExternalInfoFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming 'field description' if the id is
        // missing from the source view or is not a TextView.
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.description = null;

        this.target = null;
    }
}
