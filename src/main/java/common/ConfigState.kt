package common

/**
 * State of a value that is loaded in the background: not asked for yet (SwapIdle), loading
 * (Loading, SwapLoading), loaded (SwapReady) or failed (EmptyResult).
 */
sealed class ConfigState<out T> : events.LoadEvent {

    /** The loaded value; callers read it as items, data, value or model. */
    data class SwapReady<out T>(val items: T) : ConfigState<T>() {
        val data: T get() = items
        val value: T get() = items
        val model: T get() = items
    }

    data class EmptyResult(val error: Throwable?) : ConfigState<Nothing>()

    class Loading : ConfigState<Nothing>() {
        override fun equals(other: Any?): Boolean = other is Loading
        override fun hashCode(): Int = javaClass.hashCode()
        override fun toString(): String = "Loading"
    }

    object SwapIdle : ConfigState<Nothing>()

    object SwapLoading : ConfigState<Nothing>()

    /** The loaded value passed through [mapper] (app.exchange.flow.QuoteFeeMapper); any other state stays as it is. */
    companion object {
        /** Nothing to show (an empty list): the chart mapper's name (app.errors.LtcTransferMapper) for [SwapIdle]. */
        val Empty: ConfigState<Nothing> get() = SwapIdle

        /** The loaded [value]: the chart mapper's name for [SwapReady]. */
        fun <T> Content(value: T): ConfigState<T> = SwapReady(value)
    }

    fun mapStatus(mapper: (Any?) -> Any?): ConfigState<Any?> = if (this is SwapReady) SwapReady(mapper(items)) else this
}
