package app.wallet.send

sealed class StatusMessage : sendmessages.SendMessage() {
    /**
     * Only this case allows null text.
     */
    class PlainText(val text: String?) : StatusMessage()
    class LinkText(val message: String, val linkMessage: String) : StatusMessage()
    /**
     * Exposes linkMessage like LinkText does, but it is always null.
     */
    class MessageOnly(val message: String) : StatusMessage() {
        // Never carries a link
        val linkMessage: String? = null
    }
    class Notice(val message: String) : StatusMessage()
    /** A status with no text resource behind it; the send form drops it when a new amount is typed (app.exchange4.ResetOnUpdateConsumer). */
    object NoneResource : StatusMessage()

    companion object {
        /** An information line (the send-all note of app.exchange4.SendModelConsumer): a message with no link. */
        @Suppress("FunctionName")
        fun Info(message: String): StatusMessage = MessageOnly(message)
    }
}
