/*
 * Subscribes to a Completable with one action for completion and one consumer for errors, and
 * keeps the upstream Disposable in the AtomicReference it extends. Each terminal callback runs its
 * handler, sends anything the handler throws to RxErrorHandler, and then marks itself disposed.
 */
package observers;

import app.rx5.RxErrorHandler;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.CompletableObserver;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class CallbackCompletableObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Consumer {
    public final Action completeAction;
    public final Consumer<? super Throwable> errorConsumer;

    public CallbackCompletableObserver(Action action, Consumer consumer) {
        this.errorConsumer = consumer;
        this.completeAction = action;
    }

    @Override
    public final void accept(Object value) throws Throwable {
        Throwable error = (Throwable) value;
        RxErrorHandler.onError(new OnErrorNotImplementedException(error));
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
    public final void onComplete() {
        try {
            this.completeAction.run();
        } catch (Throwable error) {
            // Fatal errors, such as a VirtualMachineError, are rethrown here instead of being
            // reported.
            Exceptions.throwIfFatal(error);
            RxErrorHandler.onError(error);
        }
        // Disposed is set only after the action runs, so isDisposed stays false while the action
        // is running.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onError(Throwable error) {
        try {
            this.errorConsumer.accept(error);
        } catch (Throwable callbackError) {
            Exceptions.throwIfFatal(callbackError);
            RxErrorHandler.onError(callbackError);
        }
        // As in onComplete, the disposed marker is written after the error consumer returns or
        // fails.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onSubscribe(Disposable eventItem) {
        // setOnce keeps only the first upstream; a later one is disposed instead of replacing it.
        DisposableHelper.setOnce(this, eventItem);
    }
}
