package app.errors

/** A list screen's failed state: the state it had and the title the error shows under. */
data class ErrorState<S>(val state: S, val title: String)

/** Builds the error states of the list screens (app.fee.FeeScreenBinder kinds 3 and else: a list model's or the wallet selector's load error). */
object ErrorStates {
    @JvmStatic
    fun <S> create(state: S, title: String): ErrorState<S> = ErrorState(state, title)
}
