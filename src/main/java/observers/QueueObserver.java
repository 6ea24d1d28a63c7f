/*
 * Delivers at most one value to an Observer. It passes the value on directly, or, after
 * requestFusion has switched it to state 8, stores the value for the Observer to poll. The state
 * lives in the inherited AtomicInteger: dispose sets 4 and isDisposed tests for it, a stored value
 * waiting to be polled is 16, and poll or clear moves the state to 32.
 */
package observers;

import io.reactivex.rxjava3.core.Observer;

public class QueueObserver<T> extends AbstractCountingSubscriber<T> {
    /**
     * Holds the value only between a fused emit and the poll that takes it; clear and dispose
     * empty it.
     */
    public T item;
    public final Observer<? super T> target;

    public QueueObserver(Observer<? super T> observer) {
        this.target = observer;
    }

    public final void emit(T value) {
        int fusionMode = get();
        // The mask 54 is 2+4+16+32, so emission goes ahead only from state 0 or 8. A second emit,
        // or one after dispose or clear, does nothing.
        if ((fusionMode & 54) == 0) {
            Observer<? super T> observer = this.target;
            if (fusionMode == 8) {
                this.item = value;
                lazySet(16);
                // A null onNext signals that a value is ready, and the Observer takes it with
                // poll.
                observer.onNext(null);
            } else {
                lazySet(2);
                observer.onNext(value);
            }
            // Completion is skipped if the Observer disposed this during onNext.
            if (get() != 4) {
                observer.onComplete();
            }
        }
    }

    @Override
    public final int requestFusion(int mode) {
        // Switches to state 8 and answers 2 only when mode 2 was requested; otherwise answers 0.
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    @Override
    public final void clear() {
        lazySet(32);
        this.item = null;
    }

    @Override
    public void dispose() {
        set(4);
        this.item = null;
    }

    @Override
    public final boolean isDisposed() {
        return get() == 4;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    public void onSuccess(T value) {
        emit(value);
    }

    @Override
    public final T poll() {
        // Anything but state 16 means nothing is stored, so poll returns null.
        if (get() != 16) {
            return null;
        }
        T value = this.item;
        this.item = null;
        lazySet(32);
        return value;
    }
}
