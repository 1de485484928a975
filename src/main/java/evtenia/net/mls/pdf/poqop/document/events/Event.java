/*
 * Event delivered by EventDispatcher, which passes each registered listener to dispatchOn.
 */
package evtenia.net.mls.pdf.poqop.document.events;

public interface Event<T> {
    void dispatchOn(Object object);
}
