package app.pin

import app.base.BasePresenter
import app.event.WalletCreationEvent
import io.reactivex.rxjava3.functions.Consumer

class PinViewModelCompleteConsumer(private val viewModel: PinViewModel): Consumer<Unit> {
    override fun accept(it: Unit) {
        // Completion goes out before the wallet event that carries the chosen lock option.
        BasePresenter.emit(viewModel.completeEvent, Unit)
        val event = WalletCreationEvent.LockOptionEvent(viewModel.lockOption.value)
        BasePresenter.emit(viewModel.walletCreationEvent, event)
    }
}
