/*
 * Base for RxJava SimpleQueue implementations that keep their state in the inherited AtomicLong;
 * offer is final and always throws, so nothing can be pushed in through that method.
 */
package queue;

import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractAtomicLongQueue<T> extends AtomicLong implements io.reactivex.rxjava3.operators.SimpleQueue<T> {
    
    @Override
	public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
