/*
 * Subclass of MyLRecyclerView. Each constructor calls configure after super, so every instance is
 * non-focusable and has nested scrolling turned off. It therefore does not hand its scroll deltas
 * to a nested-scrolling parent.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.customrecycler;

import android.content.Context;
import android.util.AttributeSet;

public class NestedRecyclerView extends MyLRecyclerView {
    public NestedRecyclerView(Context context) {
        super(context);
        configure();
    }
    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }
    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configure();
    }
    private void configure(){
        setFocusable(false);
        setNestedScrollingEnabled(false);
    }
}
