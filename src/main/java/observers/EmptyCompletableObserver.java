/*
 * Subscribes to a Completable and ignores its completion, only marking itself disposed. With no
 * handler to receive it, an error is reported to RxErrorHandler wrapped in
 * OnErrorNotImplementedException.
 */
package observers;

import app.rx5.RxErrorHandler;

import io.reactivex.rxjava3.core.CompletableObserver;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class EmptyCompletableObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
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
        // Completion needs no work beyond marking the observer disposed, which drops its hold on
        // the upstream.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onError(Throwable error) {
        // Disposed is marked before the error is reported, so the observer reads as disposed
        // during reporting.
        lazySet(DisposableHelper.DISPOSED);
        RxErrorHandler.onError(new OnErrorNotImplementedException(error));
    }

    @Override
    public final void onSubscribe(Disposable eventItem) {
        DisposableHelper.setOnce(this, eventItem);
    }
}
