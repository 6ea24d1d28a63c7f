package upload

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore

/**
 * The transport library's event uploader as app.erc20.send.ChainFeeFunction holds it: the store of the
 * client's health metrics, which the upload resets once they are logged.
 */
class UploadWorker(clientHealthMetricsStore: ClientHealthMetricsStore) {
    val metricsStore = MetricsStore(clientHealthMetricsStore)

    /** The client's health metrics: [reset] clears those recorded so far. */
    class MetricsStore(private val store: ClientHealthMetricsStore) {
        fun reset() = store.resetClientMetrics()
    }
}
