package evtenia.net.mobile.unicom.unicomlearning.base;

import android.view.View;

/**
 * init receives a view; release takes none, so the implementer must keep whatever it frees.
 */
public interface ViewLifecycle {
    void init(View view);

    void release();
}
