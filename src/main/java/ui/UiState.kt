package ui

/** The outcome of a step a screen waits for: done, or failed with the cause and the text to show. */
sealed class UiState {
    object Success : UiState()

    data class Error(val error: Throwable, val message: String) : UiState()
}
