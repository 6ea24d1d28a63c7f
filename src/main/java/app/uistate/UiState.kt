package app.uistate

/** Screen state types; ErrorState.Error carries an [ErrorType]. The first commit names none of the error kinds. */
interface UiState {
    interface ErrorType
}
