/*
 * Screen state: loading, idle, or an error that carries its cause.
 */
package app.state2

sealed class UiState {
	object Loading : UiState()
	object Idle : UiState()
	data class Error(val error: Throwable) : UiState()
}
