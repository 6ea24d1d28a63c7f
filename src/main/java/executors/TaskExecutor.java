package executors;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread (the direct executor that app.tasks4.TaskRace hands its
 * continuations to).
 */
public final class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
