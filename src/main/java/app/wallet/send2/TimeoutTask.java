/*
 * Callable scheduled by TimeoutFuture; it fails the completer with a TimeoutException that names
 * the future and its limit.
 */
package app.wallet.send2;

import futures.CameraFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

/**
 * Fails the given completer with a {@link TimeoutException} when called.
 */
public final class TimeoutTask implements Callable {

    public final CameraFuture.CaptureRequestOptions completed;
    public final results.ResultRecord future;
    public final long timeoutMillis;

    public TimeoutTask(CameraFuture.CaptureRequestOptions completer, results.ResultRecord future, long timeoutMillis) {
        super();
        this.completed = completer;
        this.future = future;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object call() {
        // With timeoutMillis 3000 the message ends "is not done within 3000 ms."; the completer's
        // onFailure result is returned as the call's value.
        TimeoutException exception = new TimeoutException("Future[" + future + "] is not done within " + timeoutMillis + " ms.");
        return completed.onFailure(exception);
    }
}
