/*
 * Continuation run for each raced task; it copies that task's outcome into the shared completion
 * source. The first settled outcome wins, because later trySet calls leave the source unchanged.
 */
package app.tasks4;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskResultForwarder implements Continuation {
    public final TaskCompletionSource completionSource;
    public final AtomicBoolean cancelledFlag;
    public final CancellationTokenSource cancellationSource;

    public TaskResultForwarder(TaskCompletionSource completionSource,
                               AtomicBoolean cancelledFlag,
                               CancellationTokenSource cancellationSource) {
        this.completionSource = completionSource;
        this.cancelledFlag = cancelledFlag;
        this.cancellationSource = cancellationSource;
    }

    @Override
    public Object then(Task task) {
        // Example: if task1 is cancelled, getAndSet returns false and sets the flag. When task2 is
        // then cancelled, getAndSet returns true and cts is cancelled, which cancels the result.
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            completionSource.trySetException(task.getException());
        } else if (cancelledFlag.getAndSet(true)) {
            // Cancel only once both tasks were cancelled.
            cancellationSource.cancel();
        }
        // Always returns a completed task, so the continuation chains themselves end successfully.
        return Tasks.forResult(null);
    }
}
