/*
 * Keeps listeners of any type in registration order and hands each one to an event's dispatchOn.
 */
package evtenia.net.mls.pdf.poqop.document.events;

import java.util.ArrayList;

public class EventDispatcher {

    private final ArrayList<Object> listeners = new ArrayList<Object>();

    /**
     * The raw Event type is why unchecked is suppressed. A listener added twice is visited twice.
     */
    @SuppressWarnings("unchecked")
    public void dispatch(Event event) {
        for (Object listener : listeners) {
            event.dispatchOn(listener);
        }
    }

    public void addEventListener(Object listener) {
        listeners.add(listener);
    }

    public void removeEventListener(Object listener) {
        // Removes only the first entry equal to the listener.
        listeners.remove(listener);
    }
}
