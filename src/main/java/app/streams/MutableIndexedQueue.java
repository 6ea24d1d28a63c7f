package app.streams;

import lifecycle.EventItem;

/**
 * An indexed queue that is also an EventItem.
 */
public interface MutableIndexedQueue<T> extends IndexedQueue<T>, EventItem {
}
