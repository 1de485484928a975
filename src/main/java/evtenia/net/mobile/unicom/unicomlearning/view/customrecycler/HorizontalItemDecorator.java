/*
 * Gives every RecyclerView item a right offset of spacing and a left offset of zero, so there is a
 * gap after each item, the last one included.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.customrecycler;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalItemDecorator extends RecyclerView.ItemDecoration {

    private final int spacing;

    public HorizontalItemDecorator(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The value is applied as pixels exactly as passed to the constructor.
        outRect.right = spacing;
        outRect.left = 0;

    }
}
