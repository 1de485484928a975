package evtenia.net.mobile.unicom.unicomlearning.view.customrecycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The grid layout of the program's card lists.
 */
public class GridLayoutManagerPlus extends GridLayoutManager {

    public GridLayoutManagerPlus(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridLayoutManagerPlus(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
