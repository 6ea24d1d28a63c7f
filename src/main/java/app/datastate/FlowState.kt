package app.datastate

/**
 * The state of one keyed request as a flow reports it: loading, the loaded value, or the failure
 * (as app.data.state's shared request sets it).
 */
sealed class FlowState<out T> {
    class Loading<out T> : FlowState<T>() {
        override fun equals(other: Any?): Boolean = other is Loading<*>
        override fun hashCode(): Int = javaClass.hashCode()
    }

    data class Success<out T>(val value: T) : FlowState<T>()

    data class Error(val error: Throwable) : FlowState<Nothing>()
}
