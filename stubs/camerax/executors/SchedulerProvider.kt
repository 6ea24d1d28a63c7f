// Stand-in for CameraX's CameraXExecutors (CameraX is not served): the executor that runs a task on the calling thread.
package executors

import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

object SchedulerProvider {
    @JvmStatic
    fun executor(): Executor = MoreExecutors.directExecutor()
}
