/*
 * Models an error state that is either the Idle singleton or an Error holding a UiState.ErrorType.
 */
package app.uistate

abstract class ErrorState {
    object Idle : ErrorState()

    class Error(val error: UiState.ErrorType) : ErrorState()
}
