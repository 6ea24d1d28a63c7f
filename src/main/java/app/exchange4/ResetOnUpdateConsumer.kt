/*
 * Applies a new quote to the presenter: the fee level returns to REGULAR, the quote's fiat amount
 * is stored, four fee relays are reset with ButtonLabel.Empty and the fee text relay gets the
 * quote's fiat text.
 */
package app.exchange4

import app.messaging.Priority
import app.wallet.send.ButtonLabel
import app.wallet.send.StatusMessage
import functions.Consumer
import quotes.Quote
import relays.reset

class ResetOnUpdateConsumer(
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
        viewModel.feeLabelRelay.reset(ButtonLabel.Empty)
        viewModel.feeTextRelay.value.reset(it.fiatText)
    }
}
