/*
 * Runs a stored action when disposed, holding it in an atomic reference where null means already
 * disposed.
 */
package disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {

    public RunnableDisposable(Object runnable) {
        super((Runnable) runnable);
    }

    @Override
    public void dispose() {
        // The plain read skips the atomic swap once disposed; getAndSet then makes the action run
        // at most once even when dispose is called concurrently.
        if (get() != null) {
            Runnable p = getAndSet(null);
            if (p != null) {
                p.run();
            }
        }
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + (get() == null)
                + ", " + get()
                + ")";
    }
}
