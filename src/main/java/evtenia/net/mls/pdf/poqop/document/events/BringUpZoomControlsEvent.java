/*
 * Event that, when dispatched to a BringUpZoomControlsListener, calls its toggleZoomControls.
 */
package evtenia.net.mls.pdf.poqop.document.events;

public class BringUpZoomControlsEvent extends SafeEvent<BringUpZoomControlsListener> {

    @Override
    public void dispatchSafely(BringUpZoomControlsListener listener) {
        listener.toggleZoomControls();
    }

}
