package scheduling;

import java.util.concurrent.Future;

/**
 * Cancels a pending timer once the future it guards is done (app.wallet.send2.ScheduledTimeout
 * hands it the timer with kind 1).
 */
public final class CancelTask implements Runnable {
    public final Object target;
    public final int kind;

    public CancelTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Interrupts the timer if it is already running.
        ((Future<?>) target).cancel(true);
    }
}
