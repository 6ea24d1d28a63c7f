package app.config

import app.event.SettingsEvent
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles one save click: it emits a WalletClick settings event carrying the presenter's wallet id
 * on uiEvents, then fires eventsHandler.
 */
internal class ConfigLoadHandler(val presenter: BitcoinLikeConfigurationPresenter) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        val event = SettingsEvent.WalletClick(presenter.walletId)
        presenter.uiEvents.accept(event)
        // This fires after the event is emitted, so the dialog is dismissed only once the wallet
        // event is already out.
        presenter.eventsHandler.accept(Unit)
    }
}
