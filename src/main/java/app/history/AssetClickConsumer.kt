/*
 * Handles a click on a transaction row. It tracks an analytics event only when the screen was
 * opened from an asset. It then sends the presenter's screen command and dispatches a navigation
 * message carrying the clicked transaction.
 */
package app.history

import app.alerts.model.TransactionItem
import app.alerts2.DefaultAnalyticEvent
import app.navigation.AppNavigationMessage
import app.presentation.dispatch
import io.reactivex.rxjava3.functions.Consumer

class AssetClickConsumer(
    private val presenter: HistoryPresenter,
) : Consumer<TransactionItem> {

    override fun accept(it: TransactionItem) {
        val transaction = it
        if (presenter.entryPointHistoryScreen == EntryPoint.ASSET) {
            presenter.analyticsHolder.analytics.analytics.track(DefaultAnalyticEvent("asset_click_transaction"))
        }
        // The screen command goes out before the navigation message for every entry point, tracked
        // or not.
        presenter.screenCommand.accept(Unit)
        val event: AppNavigationMessage = AppNavigationMessage.TransactionClick(transaction)
        presenter.uiEvents
            .dispatch(event)
    }
}
