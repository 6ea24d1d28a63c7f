/*
 * Base queue that keeps an integer state in the AtomicInteger it extends and rejects offer with
 * UnsupportedOperationException.
 */
package observers;

import app.streams.MutableIndexedQueue;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractCountingSubscriber<T> extends AtomicInteger implements MutableIndexedQueue<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
