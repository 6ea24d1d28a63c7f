package app.wallet.send2;

import com.google.common.util.concurrent.Uninterruptibles;
import futures.CameraFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Links a future to a completer: its outcome is handed on, and a cancelled completer may cancel it.
 */
public final class CameraBinder {
    private CameraBinder() {
    }

    /**
     * Waits for a future without giving up on interrupts (the served Guava
     * {@link Uninterruptibles#getUninterruptibly}); a failed future throws its ExecutionException,
     * a cancelled one a CancellationException.
     */
    public static Object awaitResult(Future<?> future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }

    /**
     * Once input is done, completes completer with its value, failure or cancellation on executor;
     * with propagateCancel, cancelling the completer's future cancels input too.
     */
    public static void linkFuture(boolean propagateCancel, final results.ResultRecord<?> input,
                                  final CameraFuture.CaptureRequestOptions completer, Executor executor) {
        input.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    completer.onSuccess(awaitResult(input));
                } catch (CancellationException e) {
                    completer.onCancelled();
                } catch (ExecutionException e) {
                    completer.onFailure(e.getCause());
                }
            }
        }, executor);
        if (propagateCancel) {
            completer.addCancellationListener(new Runnable() {
                @Override
                public void run() {
                    input.cancel(true);
                }
            }, executor);
        }
    }
}
