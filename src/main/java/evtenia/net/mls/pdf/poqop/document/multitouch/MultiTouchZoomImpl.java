/*
 * Holds a zoom model and the reset-last-point flag. onTouchEvent claims an event only when it is a
 * move and lastZoomDistance is nonzero; otherwise it returns false so the caller handles the
 * event. The flag is only stored and returned here.
 */
package evtenia.net.mls.pdf.poqop.document.multitouch;

import android.view.MotionEvent;

import evtenia.net.mls.pdf.poqop.document.models.ZoomModel;

public class MultiTouchZoomImpl implements MultiTouchZoom {
    private final ZoomModel zoomModel;
    private float lastZoomDistance;
    private boolean resetLastPointAfterZoom;

    public MultiTouchZoomImpl(ZoomModel zoomModel) {
        this.zoomModel = zoomModel;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE && lastZoomDistance != 0; // onPinch
    }

    @Override
    public boolean isResetLastPointAfterZoom() {
        return resetLastPointAfterZoom;
    }

    @Override
    public void setResetLastPointAfterZoom(boolean holdCentralPoint) {
        this.resetLastPointAfterZoom = holdCentralPoint;
    }
}
