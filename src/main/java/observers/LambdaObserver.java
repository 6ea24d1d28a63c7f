/*
 * Subscribes to an Observable with an item consumer and an error consumer, and keeps the upstream
 * Disposable in the AtomicReference it extends. The constructor fills the completion action and
 * the subscribe hook with RxJava's empty functions. onComplete and onSubscribe only call getClass
 * on those two. onComplete and onError act once, and only while the observer is not disposed,
 * marking it disposed before they act.
 */
package observers;

import app.rx5.RxErrorHandler;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.Observer;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.exceptions.CompositeException;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.internal.functions.Functions;

public final class LambdaObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final Consumer<? super Disposable> onAfterTerminate;
    public final Action onCompleteAction;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Consumer<? super T> onNextConsumer;

    public LambdaObserver(Consumer<? super T> consumer, Consumer<? super Throwable> errorConsumer) {
        Action emptyAction = Functions.EMPTY_ACTION;
        Consumer<? super Disposable> actionMapper = Functions.emptyConsumer();
        this.onNextConsumer = consumer;
        this.onErrorConsumer = errorConsumer;
        this.onCompleteAction = emptyAction;
        this.onAfterTerminate = actionMapper;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return ((Disposable)get()) == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onComplete() {
        // A completion that arrives after disposal or termination is dropped without any report.
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onCompleteAction.getClass();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                RxErrorHandler.onError(error);
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        // An error that arrives after disposal skips the consumer and goes straight to
        // RxErrorHandler.
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onErrorConsumer.accept(error);
                return;
            } catch (Throwable callbackError) {
                Exceptions.throwIfFatal(callbackError);
                // If the error consumer itself throws, both errors reach RxErrorHandler together
                // in a CompositeException.
                error = new CompositeException(error, callbackError);
            }
        }
        RxErrorHandler.onError(error);
    }

    @Override
    public final void onNext(T value) {
        // Items that arrive after disposal are dropped.
        if (!isDisposed()) {
            try {
                this.onNextConsumer.accept(value);
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                ((Disposable)get()).dispose();
                // Disposing the upstream directly leaves this reference unchanged, so onError
                // still finds isDisposed false and passes the consumer's failure to the error
                // consumer.
                onError(error);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable eventItem) {
        // setOnce returns false when an upstream is already set or the observer was disposed, so
        // only the first subscription reaches the hook.
        if (DisposableHelper.setOnce(this, eventItem)) {
            try {
                this.onAfterTerminate.getClass();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                eventItem.dispose();
                onError(error);
            }
        }
    }
}
