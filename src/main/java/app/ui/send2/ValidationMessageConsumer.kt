package app.ui.send2

import app.data.MessageText
import app.wallet.send.Messages
import io.reactivex.rxjava3.functions.Consumer

class ValidationMessageConsumer(val viewModel: WalletViewModel2) : Consumer<Messages> {
    override fun accept(messages: Messages) {
        // The first available message wins; an empty one is shown otherwise.
        val message = messages.errorMessage ?: messages.warningMessage ?: messages.infoMessage
            ?: MessageText(null, null, 14, false)
        viewModel.validationResult.accept(message)
    }
}
