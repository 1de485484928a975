/*
 * Callbacks for a zoom change, with new and old values, and for committing a zoom; CommitZoomEvent
 * calls commitZoom on each listener it reaches.
 */
package evtenia.net.mls.pdf.poqop.document.events;

public interface ZoomListener {
    void zoomChanged(float newZoom, float oldZoom);
    void commitZoom();

    public static class CommitZoomEvent extends SafeEvent<ZoomListener> {
        @Override
        public void dispatchSafely(ZoomListener listener) {
            listener.commitZoom();
        }
    }
}
