/*
 * On completion, fires the model's complete event, then emits a wallet creation event carrying the
 * current lock option.
 */
package app.pin

import app.event.WalletCreationEvent
import io.reactivex.rxjava3.functions.Consumer

class PinViewModelCompleteConsumer(private val viewModel: PinViewModel): Consumer<Unit> {
    override fun accept(it: Unit) {
        viewModel.completeEvent.accept(Unit)
        val event = WalletCreationEvent.LockOptionEvent(viewModel.lockOption.value)
        viewModel.walletCreationEvent.accept(event)
    }
}
