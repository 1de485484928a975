package evtenia.net.mobile.unicom.unicomlearning.view.customrecycler;

import android.content.Context;
import android.util.AttributeSet;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * The program's pull-to-refresh list: an LRecyclerView with setNoMore(noMore, count), which the
 * lists call when a page comes back short.
 */
public class MyLRecyclerView extends LRecyclerView {

    public MyLRecyclerView(Context context) {
        super(context);
    }

    public MyLRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Marks the list as complete (no more pages) or open again. The count the callers pass (0, or
     * 8 on screens that show a fixed number of rows) does not change the state.
     */
    public void setNoMore(boolean noMore, int count) {
        setNoMore(noMore);
    }
}
