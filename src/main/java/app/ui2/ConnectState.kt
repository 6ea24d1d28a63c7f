/*
 * Either idle, or an error with its throwable and non-null text.
 */
package app.ui2

sealed class ConnectState {
    class ErrorState(val error: Throwable, val text: String) : ConnectState()
    object IdleState : ConnectState()
}
