package app.wallet.send2;

import futures.CameraFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

/**
 * Fails the given completer with a {@link TimeoutException} when the watched future's time is up.
 */
public final class CameraTimeoutTask implements Callable {

    public final CameraFuture.CaptureRequestOptions completer;
    public final CameraFuture.CameraFutureResult result;

    public CameraTimeoutTask(CameraFuture.CaptureRequestOptions completer, CameraFuture.CameraFutureResult result) {
        this.completer = completer;
        this.result = result;
    }

    @Override
    public final Object call() {
        return completer.onFailure(new TimeoutException("Future[" + result.future + "] is not done in time."));
    }
}
