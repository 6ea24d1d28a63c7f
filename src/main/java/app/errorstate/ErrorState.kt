package app.errorstate

/** The error line of a form: none, or the message shown (app.cylevan.UiActionFunction kind 7 fades it in or out). */
sealed class ErrorState {
    object None : ErrorState()

    class Error(val text: String) : ErrorState()
}
