package state

/** The state of one source of a screen: still loading, nothing there, the value, or the failure. */
sealed class ViewState<out T> {
    class Loading<out T> : ViewState<T>() {
        override fun equals(other: Any?): Boolean = other is Loading<*>
        override fun hashCode(): Int = 1
    }

    data object Empty : ViewState<Nothing>()

    data class Data<out T>(val data: T) : ViewState<T>()

    data class Error(val error: Throwable) : ViewState<Nothing>()
}
