/*
 * Links a wrapped future to a completer and, while that future is still pending, schedules a
 * CameraTimeoutTask after timeoutMillis. When the future completes, it runs a CancelTask on the
 * scheduled timeout.
 */
package app.wallet.send2;

import futures.CameraFuture;
import scheduling.CancelTask;
import app.util6.SchedulerProvider;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Schedules a timeout action for the delegate future.
 */
public final class ScheduledTimeout implements CameraFuture.CaptureRequestHandler {

    public final CameraFuture.CameraFutureResult delegate;
    public final executors.ScheduledExecutor scheduler;
    public final long timeoutMillis;

    public ScheduledTimeout(CameraFuture.CameraFutureResult resultProxy,
                     executors.ScheduledExecutor scheduled, long timeoutsMillis) {

        this.delegate = resultProxy;
        this.scheduler = scheduled;
        this.timeoutMillis = timeoutsMillis;
    }

    @Override
    public Object attach(CameraFuture.CaptureRequestOptions completer) {
        final CameraFuture.CameraFutureResult resultProxy = this.delegate;
        CameraBinder.linkFuture(
                true, resultProxy, completer, SchedulerProvider.getExecutor());


        // Nothing is scheduled when the future is already done.
        if (!resultProxy.future.isDone()) {
            final CameraFuture.CaptureRequestOptions localCompleter = completer;
            CameraTimeoutTask timeout = new CameraTimeoutTask(localCompleter, resultProxy);

            ScheduledFuture<?> scheduled = scheduler.schedule(timeout, timeoutMillis, TimeUnit.MILLISECONDS);
            resultProxy.future.addListener(new CancelTask(scheduled, 1),
                    SchedulerProvider.getExecutor());

        }

        // The returned string only labels the attachment: "TimeoutFuture[" plus the proxy's
        // toString plus "]".
        return "TimeoutFuture[" + resultProxy + "]";
    }
}
