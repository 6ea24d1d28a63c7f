package app.navigation

import alerts.SystemAlertsResponse
import app.popup.AlertMessage
import common.Optional
import io.reactivex.rxjava3.functions.Consumer

/**
 * The backend's system alert for this app version: kept in walletPresenterState and shown as a
 * popup through the app's system messages until the user dismisses it. An empty result shows nothing.
 */
class ResultHandler(private val viewModel: BaseWalletViewModel) : Consumer<Any> {
    override fun accept(result: Any) {
        val alert = (result as Optional<*>).value as SystemAlertsResponse? ?: return
        viewModel.walletPresenterState.accept(alert)
        viewModel.toastNotifier.toastEvents.accept(
            AlertMessage.ActionAlert(alert.title, alert.body ?: "", null, null, null, null, true)
        )
    }
}
