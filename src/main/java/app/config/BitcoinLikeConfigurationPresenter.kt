/*
 * Presenter for the Bitcoin-like settings dialog. It seeds the switch state from DataStoreGateway,
 * turns each save click into a wallet event followed by a dismiss command, and copies each
 * clear-action value straight into the switch state.
 */
package app.config

import app.base.BasePresenter
import io.reactivex.rxjava3.functions.Consumer
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import storage.DataStoreGateway

class BitcoinLikeConfigurationPresenter(
    val walletId: String,
    val dataStoreGateway: DataStoreGateway
) : BasePresenter() {

    val saveAction = action<Unit>()
    val clearAction = action<Boolean>()
    val switchState = state<Boolean>()
    val eventsHandler = command<Unit>()

    override fun bindStreams() {
        // The switch is seeded from storage each time the presenter starts: Bitcoin's replace-by-fee setting.
        switchState.accept(dataStoreGateway.isReplaceByFeeBitcoinEnabled())

        val saveClicks = saveAction.observable
        // The click stream stops at its first error, and the error is dropped, so later save
        // clicks would go unhandled.
        val saveObserver = saveClicks.subscribe(ConfigLoadHandler(this), ConfigLoadErrorHandler)
        disposables.add(saveObserver)
        val clearClicks = clearAction.observable
        // A value of true or false pushed here replaces the toggle state without touching storage.
        val clearObserver = clearClicks.subscribe(
            Consumer { switchState.accept(it) },
            ConfigSaveErrorHandler
        )
        disposables.add(clearObserver)
    }
}
