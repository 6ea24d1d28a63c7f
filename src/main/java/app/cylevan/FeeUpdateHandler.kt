/*
 * Applies a chosen fee: sets input to idle, enables submit, pushes the fee estimate as the amount,
 * then selects the fee in the store.
 */
package app.cylevan

import app.alerts2.Fee
import fee.InputState
import functions.Consumer
import relays.update

class FeeUpdateHandler<T>(val viewModel: SendViewModel) : Consumer<Fee> {
    override fun accept(fee: Fee) {
        val viewModel = viewModel
        viewModel.inputState.update(InputState.Idle)
        viewModel.submitEnabled.update(true)
        val sendState = viewModel.walletStore
        sendState.amountState.accept(fee.estimate)
        sendState.selectFee(fee)
    }
}
