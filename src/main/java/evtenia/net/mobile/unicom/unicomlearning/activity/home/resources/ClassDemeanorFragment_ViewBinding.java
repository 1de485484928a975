/*
 * Adds no bindings of its own; the constructor hands the fragment and its root view to the
 * inherited lazy-fragment binding.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources;

import android.support.annotation.UiThread;
import android.view.View;

import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment_ViewBinding;

public class ClassDemeanorFragment_ViewBinding<T extends ClassDemeanorFragment> extends BaseRecyclerLazyFragment_ViewBinding<T> {
    @UiThread
    public ClassDemeanorFragment_ViewBinding(T target, View source) {
        super(target, source);
    }
}
