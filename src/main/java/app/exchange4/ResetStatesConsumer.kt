/*
 * On each Unit signal, resets the fee error, loading, fee and fee label relays with
 * ButtonLabel.Empty.
 */
package app.exchange4

import app.wallet.send.ButtonLabel
import functions.Consumer
import relays.reset

class ResetStatesConsumer(
    val viewModel: AmountSendPresenter,
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        viewModel.feeErrorRelay.reset(ButtonLabel.Empty)
        viewModel.feeLoadingRelay.reset(ButtonLabel.Empty)
        viewModel.feeRelay.reset(ButtonLabel.Empty)
        viewModel.feeLabelRelay.reset(ButtonLabel.Empty)
    }
}
