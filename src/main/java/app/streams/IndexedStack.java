/*
 * Combines an IndexedQueue with a reactive-streams Subscription in one type.
 */
package app.streams;

import org.reactivestreams.Subscription;

public interface IndexedStack<T> extends IndexedQueue<T>, Subscription {
}
