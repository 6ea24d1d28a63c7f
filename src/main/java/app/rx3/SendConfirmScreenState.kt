package app.rx3

/**
 * The send confirm sheet's screen state as the first commit's steps (PairWithState, ConfirmResultConsumer) read it:
 * the confirm form, or the sent transaction with its id.
 */
sealed class SendConfirmScreenState {
    class Confirm : SendConfirmScreenState()
    class Success(val txId: String) : SendConfirmScreenState()
}
