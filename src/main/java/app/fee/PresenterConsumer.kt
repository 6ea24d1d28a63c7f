package app.fee

import app.event.WalletSendEvent
import io.reactivex.rxjava3.functions.Consumer

class PresenterConsumer(val presenter: FeePresenter) : Consumer<Unit> {

    override fun accept(value: Unit) {
        // Each emitted Unit sends one empty-address event to the presenter's uiEvents.
        presenter.uiEvents.accept(WalletSendEvent.SendEmptyAddressEvent())
    }
}
