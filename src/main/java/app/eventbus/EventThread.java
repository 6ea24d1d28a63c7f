/*
 * Runs tasks in order on one background thread that exists only while tasks are pending. post runs
 * a task inline when already on that thread; otherwise enqueue counts it, creates the
 * single-thread executor if needed, and submits a wrapper. The factory stores the new thread in
 * eventThread for post to compare against. When the count returns to zero, the executor is shut
 * down and both statics are cleared, so the next task starts a fresh thread.
 */
package app.eventbus;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class EventThread extends Thread {
    public static ExecutorService executor = null;

    public static int pendingTasks = 0;

    public static EventThread eventThread = null;

    public static void post(final Runnable task) {
        // Inline runs never touch pendingTasks, so they neither keep the executor alive nor
        // trigger its shutdown.
        if (Thread.currentThread() == eventThread) {
            task.run();
        } else {
            enqueue(task);
        }
    }
    public EventThread(Runnable runnable) {
        super(runnable);
    }
    public static final Logger logger = Logger.getLogger(EventThread.class.getName());

    public static final ThreadFactory threadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(final Runnable task) {
            eventThread = new EventThread(task);
            eventThread.setName("EventThread");
            // The thread copies daemon status from whichever thread calls execute and so causes
            // its creation.
            eventThread.setDaemon(Thread.currentThread().isDaemon());
            return eventThread;
        }
    };

    public static void enqueue(final Runnable task) {
        final ExecutorService executor;
        synchronized (EventThread.class) {
            EventThread.pendingTasks++;
            if (EventThread.executor == null) {
                EventThread.executor = Executors.newSingleThreadExecutor(threadFactory);
            }
            // The count was raised under the lock, so this executor cannot be shut down before
            // execute below runs.
            executor = EventThread.executor;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable e) {
                    logger.log(Level.SEVERE, "Task threw exception", e);
                    throw e;
                } finally {
                    synchronized (EventThread.class) {
                        EventThread.pendingTasks--;
                        // Example: two queued tasks raise the count to 2; after the first it is 1,
                        // and after the second it is 0 and everything is torn down.
                        if (EventThread.pendingTasks == 0) {
                            EventThread.executor.shutdown();
                            EventThread.executor = null;
                            EventThread.eventThread = null;
                        }
                    }
                }
            }
        });
    }
}
