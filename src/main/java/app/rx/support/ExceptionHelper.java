/*
 * Provides lock-free error collection and termination on an AtomicReference, plus helpers for null
 * checks and rethrowing. A single shared TerminatedException marks a reference as closed.
 * addException combines errors with CompositeException until that marker is set, and terminate
 * swaps the marker in and returns the value it held before.
 */
package app.rx.support;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class ExceptionHelper {
    public static final TerminatedException terminated = new TerminatedException("No further exceptions");

    public static boolean addException(AtomicReference<Throwable> atomicReference, Throwable th) {
        Throwable compositeException;
        // Retries until a compare-and-set succeeds. For example, an existing A plus a new B stores
        // CompositeException(A, B), and a later C wraps that composite again.
        while (true) {
            Throwable th2 = atomicReference.get();
            if (th2 == terminated) {
                return false;
            }
            if (th2 == null) {
                compositeException = th;
            } else {
                compositeException = new CompositeException(th2, th);
            }
            do {
                if (atomicReference.compareAndSet(th2, compositeException)) {
                    return true;
                }
            } while (atomicReference.get() == th2);
        }
    }

    public static NullPointerException nullPointerWithMessage(String str) {
        return new NullPointerException(str.concat(" Null values are generally not allowed in 3.x operators and sources."));
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw nullPointerWithMessage(str);
        }
    }

    public static Throwable terminate(AtomicReference<Throwable> atomicReference) {
        Throwable th = atomicReference.get();
        TerminatedException terminatedException = terminated;
        // When the reference is already terminated, it skips the write and returns the marker
        // itself, which callers treat as "already handled".
        return th != terminatedException ? atomicReference.getAndSet(terminatedException) : th;
    }

    public static final class TerminatedException extends Throwable {
        public TerminatedException(String str) {
            super(str);
        }

        @Override
        public final Throwable fillInStackTrace() {
            // Returning this skips stack-trace capture for the shared marker instance.
            return this;
        }
    }

    public static RuntimeException propagate(Throwable th) {
        // Errors are thrown directly, RuntimeExceptions are returned for the caller to throw, and
        // checked throwables are wrapped in RuntimeException.
        if (th instanceof Error) {
            throw ((Error) th);
        }
        if (th instanceof RuntimeException) {
            return (RuntimeException) th;
        }
        return new RuntimeException(th);
    }
}
