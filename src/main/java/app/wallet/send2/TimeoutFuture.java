/*
 * Links its delegate future to a completer and, if the delegate is still pending, schedules a
 * TimeoutTask that fails the completer after timeoutMillis.
 */
package app.wallet.send2;

import futures.CameraFuture;
import app.util6.SchedulerProvider;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFuture implements CameraFuture.CaptureRequestHandler {
    public final results.ResultRecord delegate;
    public final executors.ScheduledExecutor scheduler;
    public final long timeoutMillis;

    public TimeoutFuture(results.ResultRecord delegate, executors.ScheduledExecutor scheduler, long timeoutMillis) {

        super();
        this.delegate = delegate;
        this.scheduler = scheduler;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object attach(final CameraFuture.CaptureRequestOptions completed) {
        final results.ResultRecord result = this.delegate;
        CameraBinder.linkFuture(true, result, completed, SchedulerProvider.getExecutor());
        if (!result.isDone()) {
            TimeoutTask timeout = new TimeoutTask(completed, result, this.timeoutMillis);
            final ScheduledFuture<?> scheduled = this.scheduler.schedule(timeout, this.timeoutMillis, TimeUnit.MILLISECONDS);
            // RunnableTask kind 0 cancels the scheduled timeout with interruption once the
            // delegate completes, whether or not the timeout has already fired.
            result.addListener(new RunnableTask(scheduled, 0),
                    SchedulerProvider.getExecutor());
        }

        return "TimeoutFuture[" + result + "]";
    }
}
