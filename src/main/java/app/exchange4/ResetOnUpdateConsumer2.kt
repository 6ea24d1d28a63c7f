/*
 * Applies a new quote like ResetOnUpdateConsumer but leaves the fee label relay alone and puts the
 * quote's crypto amount into the balance text relay.
 */
package app.exchange4

import app.messaging.Priority
import app.wallet.send.ButtonLabel
import app.wallet.send.StatusMessage
import functions.Consumer
import quotes.Quote
import relays.reset

class ResetOnUpdateConsumer2(
    val viewModel: AmountSendPresenter,
) : Consumer<Quote> {
    override fun accept(it: Quote) {
        viewModel.stateListRelay
            .run {
                // orEmpty treats a relay without a value as an empty list, and NoneResource
                // entries are dropped.
                accept(value.orEmpty().filterNot { item -> item is StatusMessage.NoneResource })
            }

        viewModel.sendStore
            .run {
                feeLevel.accept(Priority.REGULAR)
                amount.accept(it.fiatAmount)
            }

        viewModel.feeErrorRelay.reset(ButtonLabel.Empty)
        viewModel.feeLoadingRelay.reset(ButtonLabel.Empty)
        viewModel.feeRelay.reset(ButtonLabel.Empty)
        viewModel.balanceTextRelay.value.reset(it.cryptoAmount)
    }
}
