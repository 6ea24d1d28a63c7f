package app.cylevan

import app.util.ActionUtils
import app.event.WalletSendEvent
import app.functions.ValueConsumer

class ShowProgressConsumer<T : Any>(val viewModel: SendViewModel) : ValueConsumer<T> {

    /**
     * The input is ignored; any value marks the balance as loading and reports a successful send.
     */
    override fun accept(input: T) {
        viewModel.run {
            ActionUtils.update(balanceSource, true)
            ActionUtils.emit(navigation, WalletSendEvent.SendSuccessEvent)
        }
    }
}
