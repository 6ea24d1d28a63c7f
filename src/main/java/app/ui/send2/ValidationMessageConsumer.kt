package app.ui.send2

import app.utils.domain.SimpleErrorModel as MessageText
import io.reactivex.rxjava3.functions.Consumer

class ValidationMessageConsumer(val viewModel: WalletViewModel2) : Consumer<Messages> {
    override fun accept(messages: Messages) {
        // The first available message wins; an empty one is shown otherwise.
        val message = messages.errorMessage ?: messages.warningMessage ?: messages.infoMessage
            ?: MessageText(false)
        viewModel.bottomError.accept(message)
    }
}
