/*
 * A global sink for errors that cannot be delivered elsewhere. A null error becomes a
 * NullPointerException. Any error outside the listed types is wrapped in UndeliverableException.
 * The result goes to errorHandler when one is set. Otherwise it is printed and passed to the
 * current thread's uncaught exception handler.
 */
package app.rx5;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

public final class RxErrorHandler {

    /**
     * Volatile, so a handler set on one thread is seen by onError on any other.
     */
    public static volatile Consumer<? super Throwable> errorHandler;

    public static void onError(Throwable it) {
        // The handler is read once, so the null check and the call use the same one.
        Consumer<? super Throwable> consumer = RxErrorHandler.errorHandler;
        if (it == null) {
            it = new NullPointerException("onError called with a null Throwable.");
        } else if (!(it instanceof OnErrorNotImplementedException) && !(it instanceof MissingBackpressureException) && !(it instanceof IllegalStateException) && !(it instanceof NullPointerException) && !(it instanceof IllegalArgumentException) && !(it instanceof CompositeException)) {
            it = new UndeliverableException(it);
        }
        if (consumer != null) {
            try {
                consumer.accept(it);
                return;
            } catch (Throwable throwable) {
                // There is no return here, so after the handler's own throwable is reported, the
                // original error is reported too.
                throwable.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
            }
        }
        it.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, it);
    }
}
