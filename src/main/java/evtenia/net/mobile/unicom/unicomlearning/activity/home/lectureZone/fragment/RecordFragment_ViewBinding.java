package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

/**
 * Binds the three views of RecordFragment by resource ID.
 */
public class RecordFragment_ViewBinding<T extends RecordFragment> implements Unbinder {
    protected T target;

    @UiThread
    public RecordFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mLRecyclerView'", MyLRecyclerView.class);
        target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout,"field 'nodataLayout'", LinearLayout.class);
        target.Refresh_btn = Utils.findRequiredViewAsType(source, R.id.Refresh_btn,"field 'Refresh_btn'", Button.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // A binding can be cleared only once. A second call throws because target is already null.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        

        target.mLRecyclerView = null;
        target.nodataLayout = null;
        target.Refresh_btn = null;
        this.target = null;
    }
}
