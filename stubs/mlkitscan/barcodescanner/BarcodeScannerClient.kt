// Stand-in for the barcode scanner library's client (ML Kit's bundled scanner is not served): holds the
// options, the detector task and the executor, and runs one detection at a time through its task queue.
package barcodescanner

import barcodeoptions.ScannerOptions
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.Closeable
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class BarcodeScannerClient(
    val options: ScannerOptions,
    val task: DetectorTask,
    val executor: Executor,
    /** The library's log handle for its name; unused by this stand-in. */
    val logger: Any?,
) : Closeable {
    val isClosed = AtomicBoolean(false)
    val cancellationTokenSource = CancellationTokenSource()
    val taskQueue = TaskQueue()

    override fun close() {
        if (isClosed.getAndSet(true)) return
        cancellationTokenSource.cancel()
    }

    /** Runs submitted work in order on the given executor; work whose token is cancelled fails. */
    class TaskQueue {
        private val lock = Any()

        fun <T> submit(executor: Executor, work: Callable<T>, token: CancellationToken): Task<T> {
            val source = TaskCompletionSource<T>(token)
            executor.execute {
                synchronized(lock) {
                    if (token.isCancellationRequested) {
                        source.trySetException(IllegalStateException("The detector is closed"))
                    } else {
                        try {
                            source.trySetResult(work.call())
                        } catch (e: Exception) {
                            source.trySetException(e)
                        }
                    }
                }
            }
            return source.task
        }
    }
}
