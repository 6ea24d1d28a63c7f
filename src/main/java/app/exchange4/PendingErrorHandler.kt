package app.exchange4

/** The handler of a send's pending error that AmountSendPresenter is handed; MessageMapper is one; WalletUpdateHandler builds the message bundle through it. */
interface PendingErrorHandler {
    fun buildMessages(states: List<app.wallet.send.StatusMessage>): app.wallet.send.MessageBundle
}
