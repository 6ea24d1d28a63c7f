package app.data.result

/**
 * One state of a cached request (BuyRepository's provider and buy-data caches): the last value,
 * the last error and whether a request is running.
 */
data class PartialFeeResult<T : Any>(
    val value: T? = null,
    val error: Throwable? = null,
    val isLoading: Boolean = false
) {
    // The state under the names the buy preset's quote steps (app.di.bundle.NotLockedFilter, SwapAvailabilityMapper)
    // read it by: a request still runs ([locked]), a value is there ([enabled]), the value ([items]).
    val locked: Boolean get() = isLoading
    val enabled: Boolean get() = value != null
    val items: T? get() = value
}
