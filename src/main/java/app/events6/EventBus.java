/*
 * In-process publish and subscribe registry keyed by event name. Each name maps to a concurrent
 * queue of listeners: subscribe creates the queue on first use, emit calls each queued listener in
 * insertion order with the same arguments, and unsubscribe removes the first matching entry.
 * subscribeOnce wraps the listener in OnceListener, which unsubscribes itself on its first call
 * before delegating. removeAll discards a name's whole queue.
 */
package app.events6;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EventBus {
    public final ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>> listeners = new ConcurrentHashMap();

    public final class OnceListener implements Listener {
        public final String event;
        public final Listener listener;

        public OnceListener(String event, Listener listener) {
            this.event = event;
            this.listener = listener;
        }

        @Override // app.events6.EventBus.Listener
        public final void call(Object... args) {
            // Removing before delegating means that an emit of the same event started from inside
            // the listener creates a fresh iterator and no longer finds this wrapper.
            EventBus.this.unsubscribe(this.event, this);
            this.listener.call(args);
        }
    }

    public interface Listener {
        void call(Object... objArr);
    }

    public EventBus emit(String event, Object... args) {
        // An event with no queue is a no-op. Queue iteration is weakly consistent, so listeners
        // added or removed during the loop may or may not be called.
        ConcurrentLinkedQueue<Listener> ll = (ConcurrentLinkedQueue) this.listeners.get(event);
        if (ll != null) {
            Iterator it = ll.iterator();
            while (it.hasNext()) {
                ((Listener) it.next()).call(args);
            }
        }
        return this;
    }

    /**
     * Drops the queue itself; a later subscribe for the same name starts a new empty one.
     */
    public final void removeAll(String event) {
        this.listeners.remove(event);
    }

    public final void unsubscribe(String event, Listener listener) {
        ConcurrentLinkedQueue<Listener> ll = (ConcurrentLinkedQueue) this.listeners.get(event);
        if (ll != null) {
            Iterator<Listener> it = ll.iterator();
            while (it.hasNext()) {
                Listener next = (Listener) it.next();
                // Matches either the listener itself or a OnceListener wrapping it, so a
                // subscribeOnce registration can be cancelled with the listener originally passed.
                // Only the first match is removed, so a duplicate subscription stays registered.
                if (listener.equals(next)) {
                    it.remove();
                    return;
                } else if ((next instanceof OnceListener) && listener.equals(((OnceListener) next).listener)) {
                    it.remove();
                    return;
                }
            }
        }
    }

    public final void subscribe(String event, Listener listener) {
        ConcurrentLinkedQueue<Listener> ll = (ConcurrentLinkedQueue) this.listeners.get(event);
        if (ll == null) {
            ConcurrentLinkedQueue<Listener> newLl = new ConcurrentLinkedQueue();
            // putIfAbsent settles a race between two first subscribers: the loser gets the queue
            // the winner stored, its own new queue is discarded, and no listener is lost.
            ll = (ConcurrentLinkedQueue) this.listeners.putIfAbsent(event, newLl);
            if (ll == null) {
                ll = newLl;
            }
        }
        ll.add(listener);
    }

    public final void subscribeOnce(String event, Listener listener) {
        subscribe(event, new OnceListener(event, listener));
    }
}
