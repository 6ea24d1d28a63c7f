/*
 * Dispatches Event2 values by subclass to the subscribers stored as values of listeners, iterating
 * them in insertion order. A null event, or any other subclass, matches no branch and has no
 * effect.
 */
package app.events4;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class EventDispatcher implements EventListener {
    /**
     * Raw map read only through values(), so each value must be an EventSubscriber or the loop's
     * cast throws.
     */
    public final LinkedHashMap listeners = new LinkedHashMap();

    // Each branch only null-checks the registered subscribers.
    @Override
    public void onEvent(Event2 event) {
        if (event instanceof Event2.Loaded) {
            Collection<EventSubscriber> loadedListeners = listeners.values();
            for (EventSubscriber it : loadedListeners) {
                it.getClass();
            }
        } else if (event instanceof Event2.Loading) {
            Collection<EventSubscriber> loadingListeners = listeners.values();
            for (EventSubscriber it : loadingListeners) {
                it.getClass();
            }
        } else if (event instanceof Event2.Failed) {
            Collection<EventSubscriber> failedListeners = listeners.values();
            for (EventSubscriber it : failedListeners) {
                it.getClass();
            }
        }
    }
}
