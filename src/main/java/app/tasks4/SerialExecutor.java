/*
 * Wraps an ExecutorService. execute passes work straight to it, while enqueue chains each runnable
 * after the previous tail task, so enqueued work runs one item at a time in call order.
 */
package app.tasks4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;


public final class SerialExecutor implements Executor {
    public final ExecutorService delegate;
    public final Object lock;
    public Task<?> tail;

    public SerialExecutor(ExecutorService delegate) {
        this.delegate = delegate;
        this.lock = new Object();
        // A completed task, so the first enqueued runnable starts right away.
        this.tail = Tasks.forResult(null);
    }

    @Override
    public void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    // Chains the runnable after the previously queued work.
    public Task<Void> enqueue(final Runnable runnable) {
        synchronized (lock) {
            tail = tail.continueWithTask(delegate, task -> { runnable.run(); return Tasks.forResult(null); });
            return (Task<Void>) tail;
        }
    }
}
