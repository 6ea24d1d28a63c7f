// Stand-in for the barcode scanner library's registry (ML Kit's bundled scanner is not served): one detector
// task per set of options, and the executor the detections run on.
package barcodescanner

import barcodeoptions.ScannerOptions
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Provider

class ScannerRegistry {
    val scannerCache = Cache()
    val executorSelector = ExecutorSelector()

    class Cache {
        private val tasks = HashMap<ScannerOptions, DetectorTask>()

        @Synchronized
        fun get(options: ScannerOptions): DetectorTask = tasks.getOrPut(options) { DetectorTask(options) }
    }

    class ExecutorSelector {
        private val executor: Executor by lazy { Executors.newSingleThreadExecutor() }
        val provider: Provider<Executor> = Provider { executor }
    }
}
