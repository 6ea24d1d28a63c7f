/*
 * Lets a thread wait for the single result of a Single, Maybe or Completable. Each terminal
 * callback stores its value or error and then counts the latch down. blockingGet waits on the
 * latch, then returns the value or rethrows the error.
 */
package observers;

import app.rx.support.ExceptionHelper;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

public final class BlockingSingleObserver<T> extends CountDownLatch implements SingleObserver<T>, CompletableObserver, MaybeObserver<T> {
    /**
     * Volatile because the waiting thread writes it, while onSubscribe may read it on another
     * thread.
     */
    public volatile boolean cancelled;
    public Throwable error;
    public Disposable upstream;
    public T value;

    public BlockingSingleObserver(int count) {
        super(count);
    }

    public final T blockingGet() {
        // A zero count means a terminal callback has already run, so there is no wait.
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException e) {
                // On interrupt, cancelled is set so that an onSubscribe arriving later disposes
                // its upstream at once, and an upstream already known is disposed now.
                this.cancelled = true;
                Disposable eventItem = this.upstream;
                if (eventItem != null) {
                    eventItem.dispose();
                }
                throw ExceptionHelper.propagate(e);
            }
        }
        Throwable failure = this.error;
        if (failure == null) {
            // Returns null when the source completed without a value, as a Completable or an empty
            // Maybe does.
            return this.value;
        }
        throw ExceptionHelper.propagate(failure);
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onError(Throwable error) {
        this.error = error;
        countDown();
    }

    @Override
    public final void onSubscribe(Disposable eventItem) {
        this.upstream = eventItem;
        if (this.cancelled) {
            eventItem.dispose();
        }
    }

    @Override
    public final void onSuccess(T value) {
        this.value = value;
        countDown();
    }
}
