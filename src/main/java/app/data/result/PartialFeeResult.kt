package app.data.result

/**
 * One state of a cached request (BuyRepository's provider and buy-data caches): the last value,
 * the last error and whether a request is running.
 */
data class PartialFeeResult<T : Any>(
    val value: T? = null,
    val error: Throwable? = null,
    val isLoading: Boolean = false
)
