package sendmessages

/** What an input field of the send screen shows under it: nothing, or that its value is not accepted. */
sealed class FieldState {
    object None : FieldState()

    object Invalid : FieldState()
}
