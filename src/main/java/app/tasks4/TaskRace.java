/*
 * Races two Play services tasks: a single TaskResultForwarder, attached to both, settles a shared
 * completion source whose task is returned.
 */
package app.tasks4;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import executors.TaskExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRace {
    public static final TaskExecutor directExecutor = new TaskExecutor();

    // Completes with the outcome of whichever task finishes first.
    public static <T> Task<T> race(Task<T> task1, Task<T> task2) {
        CancellationTokenSource cts = new CancellationTokenSource();
        // Bound to the cts token, so cancelling cts cancels the returned task if it has not
        // settled.
        TaskCompletionSource<T> completionSource = new TaskCompletionSource(cts.getToken());
        // Shared so the forwarder can tell the first cancelled input from the second.
        AtomicBoolean cancelledFlag = new AtomicBoolean(false);
        TaskResultForwarder forwarder = new TaskResultForwarder(completionSource, cancelledFlag, cts);
        task1.continueWithTask(TaskRace.directExecutor, forwarder);
        task2.continueWithTask(TaskRace.directExecutor, forwarder);
        return completionSource.getTask();
    }
}
