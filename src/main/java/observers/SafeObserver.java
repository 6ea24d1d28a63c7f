/*
 * Wraps a downstream Observer. It calls a consumer with the upstream Disposable before passing
 * itself downstream as the Disposable. Terminal events run at most once, because each swaps the
 * upstream for DisposableHelper.DISPOSED. Items pass straight through onNext without checks. An
 * error that arrives after termination or disposal goes to RxErrorHandler instead of the
 * downstream.
 */
package observers;

import app.rx5.RxErrorHandler;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import io.reactivex.rxjava3.functions.Action;

public final class SafeObserver<T> implements Observer<T>, Disposable {
    public final Action onDispose;
    public final Consumer<? super Disposable> onSubscribeConsumer;
    public final Observer<? super T> downstream;
    public Disposable upstream;

    public SafeObserver(Observer observer, Consumer consumer, Action emptyAction) {
        this.downstream = observer;
        this.onSubscribeConsumer = consumer;
        this.onDispose = emptyAction;
    }

    @Override
    public final void dispose() {
        Disposable eventItem = this.upstream;
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        // Comparing against DISPOSED makes a second dispose, or a dispose after a terminal event,
        // do nothing.
        if (eventItem != disposed) {
            this.upstream = disposed;
            try {
                this.onDispose.getClass();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                RxErrorHandler.onError(error);
            }
            eventItem.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        // Requires onSubscribe to have run first, since upstream is read here without a null
        // check.
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        Disposable eventItem = this.upstream;
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        if (eventItem != disposed) {
            this.upstream = disposed;
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable error) {
        Disposable eventItem = this.upstream;
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        if (eventItem != disposed) {
            this.upstream = disposed;
            this.downstream.onError(error);
            return;
        }
        // A second error, or an error after disposal, has no downstream left to take it.
        RxErrorHandler.onError(error);
    }

    @Override
    public final void onNext(T value) {
        this.downstream.onNext(value);
    }

    @Override
    public final void onSubscribe(Disposable eventItem) {
        Observer<? super T> observer = this.downstream;
        try {
            this.onSubscribeConsumer.accept(eventItem);
        } catch (Throwable error) {
            // If the consumer throws, the upstream is disposed and the downstream is notified
            // through EmptyDisposable.error.
            Exceptions.throwIfFatal(error);
            eventItem.dispose();
            // With upstream set to DISPOSED, a later onComplete is dropped and a later onError
            // goes to RxErrorHandler.
            this.upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(error, observer);
            return;
        }
        // validate rejects a second upstream by disposing the new one and keeping the first, so
        // the downstream is subscribed only once.
        if (DisposableHelper.validate(this.upstream, eventItem)) {
            this.upstream = eventItem;
            observer.onSubscribe(this);
        }
    }
}
