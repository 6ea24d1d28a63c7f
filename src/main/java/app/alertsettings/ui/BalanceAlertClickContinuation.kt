/*
 * Loads a clicked balance alert and seeds the edit interactor's balance and asset state, then
 * emits an edit selection event.
 */
package app.alertsettings.ui

import alerts.AlertSelection as AlertMode
import app.event.UiEvent
import app.util.Optional
import io.noone.androidwallet.ui.settings.alertsettings.AlertsListViewModel
import kotlinx.coroutines.rx3.await

internal class BalanceAlertClickContinuation(
    private val viewModel: AlertsListViewModel,
    private val id: String,
) {
    suspend fun execute() {
        val balanceAlert = viewModel.alertInteractor.balanceAlertGateway.balanceAlertById(id, false).await()
        viewModel.editBalanceAlertInteractor.balanceState.accept(Optional(balanceAlert))
        viewModel.editBalanceAlertInteractor.assetsState.accept(Optional(balanceAlert.assets))
        // The event is set only after both states are pushed, so the edit flow starts with them in
        // place.
        viewModel.events.value = UiEvent.SelectionMade(AlertMode.EDIT)
    }
}
