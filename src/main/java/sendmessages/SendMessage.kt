package sendmessages

/**
 * A message in the send screen's list (AmountSendPresenter.stateListRelay): newest first. The status lines
 * (app.wallet.send.StatusMessage: notices, node errors, links) are messages of this list too.
 */
abstract class SendMessage {
    /** A failed request: a title and what went wrong. */
    class Error(val title: String, val message: String) : SendMessage()

    /** A warning about the selected wallet. */
    class Warning(val text: String) : SendMessage()

    /** A hint for the selected wallet; dropped when another wallet is selected. */
    class Info(val text: String) : SendMessage()
}
