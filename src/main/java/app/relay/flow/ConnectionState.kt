package app.relay.flow

/**
 * Relay connection state.
 */
sealed class ConnectionState {

    /** Idle state. */
    data object Idle : ConnectionState()

    /** Open state. */
    data object Open : ConnectionState()

    /** Closed state carrying a [throwable]. */
    data class Closed(val throwable: Throwable) : ConnectionState()
}
