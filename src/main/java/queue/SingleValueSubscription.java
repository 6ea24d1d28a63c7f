/*
 * Hands one fixed value to downstream, either on the first accepted request or, in fused mode,
 * through one poll. The inherited integer is 0 before delivery, 1 once the value is sent, polled
 * or cleared, and 2 after cancel, so the value goes out at most once.
 */
package queue;

import io.reactivex.rxjava3.core.i_2;

import java.util.concurrent.atomic.AtomicInteger;

public final class SingleValueSubscription<T> extends AtomicInteger implements pn.f_2<T> {
	public final i_2 downstream;
    public final T value;

    public SingleValueSubscription(i_2 downstream, Object value) {
        this.downstream = downstream;
        this.value = (T) value;
    }

    @Override
    public int c(int mode) {
    	// Reports mode 1 for any requested mode and leaves the state unchanged.
    	return 1;
    }
    
    @Override
    public void cancel() {
        lazySet(2);
    }

	@Override
    public void clear() {
        lazySet(1);
    }

	@Override
    public boolean isEmpty() {
        // Not empty only while nothing has been delivered, polled, cleared or cancelled.
        return get() != 0;
    }

    @Override
    public boolean offer(T item) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public T poll() {
        if (get() == 0) {
            lazySet(1);
            return value;
        }
        return null;
    }

    @Override
    public void request(long l) {
        if (!An.g_2.f(l)) {
            return;
        }
        // Only a move from 0 to 1 sends the value, so a repeated request, an earlier poll or a
        // cancel all rule out a second onNext.
        if (compareAndSet(0, 1)) {
            Xs.b_2 subscriber = downstream;
            subscriber.onNext(value);
            // onComplete is dropped if cancel ran during onNext.
            if (get() != 2) {
                subscriber.onComplete();
            }
        }
    }
}
