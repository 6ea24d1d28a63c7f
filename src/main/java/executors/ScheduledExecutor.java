package executors;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The scheduler that app.wallet.send2's timeout futures hand their timers to: a served
 * {@link ScheduledExecutorService} under the name they use.
 */
public interface ScheduledExecutor extends ScheduledExecutorService {
}
