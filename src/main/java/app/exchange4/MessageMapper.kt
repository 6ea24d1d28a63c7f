/*
 * Folds a list of status messages into one MessageBundle, putting each kind of message into its
 * own field as a visible FieldMessage.
 */
package app.exchange4

import app.wallet.send.MessageBundle
import app.wallet.send.StatusMessage
import app.result.FieldMessage

class MessageMapper : PendingErrorHandler {

    override fun buildMessages(
        states: List<StatusMessage>
    ): MessageBundle {

        val result = MessageBundle()

        // Messages are read in order, so a later message of the same kind overwrites the earlier
        // one; e.g. two Notice entries leave only the second. Kinds absent from the list leave
        // their field as MessageBundle() sets it.
        for (state in states) {
            when (state) {

                is StatusMessage.LinkText -> {
                    result.linkText = FieldMessage(
                        true,
                        state.message,
                        state.linkMessage,
                        FieldMessage.Style.Link
                    )
                }

                is StatusMessage.Notice -> {
                    result.notice = FieldMessage(
                        true,
                        state.message
                    )
                }

                is StatusMessage.PlainText -> {
                    result.plainText = FieldMessage(
                        true,
                        state.text
                    )
                }

                is StatusMessage.MessageOnly -> {
                    // MessageOnly keeps its link message but uses the Plain style instead of Link.
                    result.messageOnly = FieldMessage(
                        true,
                        state.message,
                        state.linkMessage,
                        FieldMessage.Style.Plain
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        return result
    }
}
