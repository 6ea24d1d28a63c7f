/*
 * Delivers at most one value to downstream, using the inherited integer as a state that emit,
 * request, poll and clear change with lazySet and compareAndSet. On the normal path, emit and
 * request can arrive in either order, and whichever comes second sends onNext and then onComplete.
 * After c switches to fused mode, emit stores the value in item for poll and still calls onNext
 * and onComplete.
 */
package queue;

import io.reactivex.rxjava3.core.i_2;

public class SingleEmitterQueue<T> extends AbstractAtomicQueue<T> {
    
	public final i_2 downstream;
    public T item;

    public SingleEmitterQueue(i_2 downstream) {
        this.downstream = downstream;
    }

    public void onSuccess(T value) {
        emit(value);
    }

    @Override
    public final int c(int mode) {
        // Accepts any requested mode, moves to fused-and-empty, and always reports mode 2.
        lazySet(8);
        return 2;
    }

    @Override
    public final void clear() {
        // Marks the value consumed and drops it, so a later poll returns null.
        lazySet(32);
        this.item = null;
    }

    // States: 1 value without request, 2 request without value, 3 done, 4 cancelled,
    // 8 fused and empty, 16 fused with value, 32 fused and consumed
    public final void emit(T value) {
        int state = get();
        do {
            Xs.b_2 subscriber = this.downstream;
            // The value is stored before onNext is called, so a poll made during onNext finds it.
            if (state == 8) {
                this.item = value;
                lazySet(16);
                subscriber.onNext(value);
                // onComplete is skipped if the state became 4 while onNext ran.
                if (get() != 4) {
                    subscriber.onComplete();
                }
                return;
            }
            // Masking out bit 2 leaves zero only for states 0 and 2, so a second emit, or one
            // after completion or cancel, is ignored.
            if ((state & -3) != 0) {
                return;
            }
            // A request came first, so the value goes straight out and the state becomes done.
            if (state == 2) {
                lazySet(3);
                subscriber.onNext(value);
                if (get() != 4) {
                    subscriber.onComplete();
                }
                return;
            }
            // With no request yet, the value is parked and the state moved from 0 to 1; if a
            // request or cancel changed the state first, the loop re-reads it and tries again.
            this.item = value;
            if (compareAndSet(0, 1)) {
                return;
            }
            state = get();
        } while (state != 4);
        // Reached only once the state is 4, so the parked value is released.
        this.item = null;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final T poll() {
        if (get() != 16) {
            return null;
        }
        // Moves to consumed before returning, so a second poll gets null.
        lazySet(32);
        T value = this.item;
        this.item = null;
        return value;
    }

    @Override
    public final void request(long n) {
        // Nothing happens unless An.g_2.f accepts n.
        if (An.g_2.f(n)) {
            do {
                int state = get();
                // Any state other than 0 or 1 means an earlier request, a sent value, a cancel or
                // fused mode, so this request is ignored.
                if ((state & -2) != 0) {
                    return;
                }
                if (state == 1) {
                    // Only the caller that wins the move from 1 to 3 sends the parked value, which
                    // keeps delivery to one.
                    if (compareAndSet(1, 3)) {
                        T value = this.item;
                        if (value != null) {
                            this.item = null;
                            Xs.b_2 subscriber = this.downstream;
                            subscriber.onNext(value);
                            if (get() != 4) {
                                subscriber.onComplete();
                            }
                        }
                    }
                    return;
                }
            } while (!compareAndSet(0, 2));
        }
    }
}
