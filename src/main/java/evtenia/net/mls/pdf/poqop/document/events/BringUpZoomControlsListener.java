/*
 * Receiver of toggle requests; PageViewZoomControls uses it to switch its own visibility.
 */
package evtenia.net.mls.pdf.poqop.document.events;

public interface BringUpZoomControlsListener {
    public void toggleZoomControls();
}
