package app.common

/** A list screen's state while it loads (app.jalveno.ComponentSupplier kind 0 starts with [Loading]): loading, its data, or the error. */
sealed class ResultState<out T> {
    class Loading : ResultState<Nothing>() {
        override fun equals(other: Any?): Boolean = other is Loading
        override fun hashCode(): Int = javaClass.hashCode()
    }

    data class Data<out T>(val value: T) : ResultState<T>()

    data class Error(val error: Throwable) : ResultState<Nothing>()
}
