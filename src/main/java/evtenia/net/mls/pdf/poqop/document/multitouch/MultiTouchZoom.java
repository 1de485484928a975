/*
 * Touch contract for pinch zoom, plus a flag for resetting the last point after a zoom.
 */
package evtenia.net.mls.pdf.poqop.document.multitouch;

import android.view.MotionEvent;

public interface MultiTouchZoom {
    boolean onTouchEvent(MotionEvent event);
    boolean isResetLastPointAfterZoom();
    void setResetLastPointAfterZoom(boolean holdCentralPoint);
}
