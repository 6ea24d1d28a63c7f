package app.streams;

import subscriptions.Subscription;

/**
 * An indexed queue that is also a Subscription.
 */
public interface IndexedStack<T> extends IndexedQueue<T>, Subscription {
}
