/*
 * Publishes a bundle's highest-priority message: link, then notice, plain text, message-only, else
 * FieldMessage(false).
 */
package app.exchange4

import app.result.FieldMessage
import app.wallet.send.MessageBundle

class MessagesObserver<T : Any>(
    private val viewModel: AmountSendPresenter
) : mn.e_2<T> {
    override fun accept(result: T) {

        val bundle = result as MessageBundle

        // E.g. a bundle with notice and plainText shows the notice.
        val selected =
            bundle.linkText
                ?: bundle.notice
                ?: bundle.plainText
                ?: bundle.messageOnly
                ?: FieldMessage(false)

        viewModel.messageRelay.accept(selected)
    }
}
