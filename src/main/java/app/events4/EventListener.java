/*
 * Single-method receiver of Event2 values; EventDispatcher implements it.
 */
package app.events4;

public interface EventListener {
    void onEvent(Event2 event);
}
