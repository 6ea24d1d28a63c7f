/*
 * Base queue whose offer always throws UnsupportedOperationException; the abstract subclasses
 * supply the remaining queue methods.
 */
package observers;

import app.streams.MutableIndexedQueue;

public abstract class AbstractSubscriber<T> implements MutableIndexedQueue<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
