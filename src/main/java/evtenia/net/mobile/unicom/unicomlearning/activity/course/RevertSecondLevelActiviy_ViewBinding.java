/*
 * Binding for RevertSecondLevelActiviy that adds no bindings of its own; it passes the target and
 * source view to the base list activity's binding.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.support.annotation.UiThread;
import android.view.View;

import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity_ViewBinding;

public class RevertSecondLevelActiviy_ViewBinding<T extends RevertSecondLevelActiviy> extends BaseRecyclerListActivity_ViewBinding<T> {
    @UiThread
    public RevertSecondLevelActiviy_ViewBinding(T target, View source) {
        super(target, source);

    }
}
