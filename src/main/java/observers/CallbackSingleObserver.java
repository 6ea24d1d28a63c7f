/*
 * Subscribes to a Single with a success consumer and an error consumer, and keeps the upstream
 * Disposable in the AtomicReference it extends. Each terminal callback marks itself disposed
 * before calling its consumer. Anything the consumer throws, other than a fatal error, goes to
 * RxErrorHandler.
 */
package observers;

import app.rx5.RxErrorHandler;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.SingleObserver;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.exceptions.CompositeException;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class CallbackSingleObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {
    public final Consumer<? super Throwable> errorConsumer;
    public final Consumer<? super T> successConsumer;

    public CallbackSingleObserver(Consumer<? super T> successConsumer, Consumer<? super Throwable> errorConsumer) {
        this.successConsumer = successConsumer;
        this.errorConsumer = errorConsumer;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onError(Throwable error) {
        // Marking disposed first means isDisposed already reads true while the error consumer
        // runs.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.errorConsumer.accept(error);
        } catch (Throwable callbackError) {
            Exceptions.throwIfFatal(callbackError);
            // The original error and the consumer's failure are reported together in a
            // CompositeException, so neither is lost.
            RxErrorHandler.onError(new CompositeException(error, callbackError));
        }
    }

    @Override
    public final void onSubscribe(Disposable eventItem) {
        DisposableHelper.setOnce(this, eventItem);
    }

    @Override
    public final void onSuccess(T value) {
        // Marking disposed first means isDisposed already reads true while the success consumer
        // runs.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.successConsumer.accept(value);
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            RxErrorHandler.onError(error);
        }
    }
}
