package F

import java.util.concurrent.Executor

/** Runs each task at once on the calling thread; app.util6.SchedulerProvider.getExecutor keeps the one instance. */
class ExecutorHolder : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ExecutorHolder? = null
    }
}
