package app.wallet.send

/** The notice the send screen shows above its form (AmountSendPresenter.noticeState). */
class Notice(val type: Type) {
    sealed class Type {
        /** A titled text, such as the token-wallet hint. */
        class Text(val title: String, val text: String) : Type()

        object Hidden : Type()
    }
}
