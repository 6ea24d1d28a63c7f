/*
 * Collects errors atomically in its own reference and, after termination, gives the combined error
 * to a single consumer. addError merges errors through ExceptionHelper until terminate swaps in
 * the terminated marker. After that, new errors go to RxErrorHandler. Each terminate method reads
 * and seals the reference, so only the first caller gets the completion or error signal.
 */
package app.rx.support;

import app.rx5.RxErrorHandler;
import org.reactivestreams.Subscriber;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.MaybeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorCollector extends AtomicReference<Throwable> {
    /**
     * Returns true when the error was stored. After termination it returns false and reports the
     * error globally, so the error is still reported.
     */
    public final boolean addError(Throwable th) {
        if (ExceptionHelper.addException(this, th)) {
            return true;
        }
        RxErrorHandler.onError(th);
        return false;
    }

    public final void reportIfAny() {
        Throwable terminate = ExceptionHelper.terminate(this);
        // Null means no error was stored, and the marker means another caller already terminated,
        // so neither case reports.
        if (terminate == null || terminate == ExceptionHelper.terminated) {
            return;
        }
        RxErrorHandler.onError(terminate);
    }

    public final void terminateSubscriber(Subscriber<?> subscriber) {
        Throwable terminate = ExceptionHelper.terminate(this);
        // With no stored error the subscriber completes. The marker means the signal was already
        // delivered, so nothing is sent twice.
        if (terminate == null) {
            subscriber.onComplete();
        } else if (terminate != ExceptionHelper.terminated) {
            subscriber.onError(terminate);
        }
    }

    public final void terminateCompletable(CompletableObserver completableObserver) {
        Throwable terminate = ExceptionHelper.terminate(this);
        if (terminate == null) {
            completableObserver.onComplete();
        } else if (terminate != ExceptionHelper.terminated) {
            completableObserver.onError(terminate);
        }
    }

    public final void terminateMaybe(MaybeObserver<?> maybeObserver) {
        Throwable terminate = ExceptionHelper.terminate(this);
        if (terminate == null) {
            maybeObserver.onComplete();
        } else if (terminate != ExceptionHelper.terminated) {
            maybeObserver.onError(terminate);
        }
    }
}
