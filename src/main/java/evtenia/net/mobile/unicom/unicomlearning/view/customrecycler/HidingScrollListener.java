package evtenia.net.mobile.unicom.unicomlearning.view.customrecycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Follows a list's scrolling for a header that slides away: onMoved gives how far (0 up to the
 * header's height) the header is pushed out; when scrolling stops the header is hidden or shown
 * as a whole (onHide / onShow).
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private final int headerHeight;
    private int headerOffset = 0;

    public HidingScrollListener(Context context) {
        headerHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int offset = Math.max(0, Math.min(headerHeight, headerOffset + dy));
        if (offset != headerOffset) {
            headerOffset = offset;
            onMoved(headerOffset);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (headerOffset > headerHeight / 2) {
                headerOffset = headerHeight;
                onHide();
            } else {
                headerOffset = 0;
                onShow();
            }
        }
    }

    public abstract void onMoved(int distance);

    public abstract void onHide();

    public abstract void onShow();
}
