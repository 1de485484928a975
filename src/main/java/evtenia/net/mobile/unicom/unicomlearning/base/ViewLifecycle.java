package evtenia.net.mobile.unicom.unicomlearning.base;

import android.view.View;

/**
 * init receives the screen's view; onLoadData then loads its data.
 */
public interface ViewLifecycle {
    void init(View view);

    void onLoadData();
}
