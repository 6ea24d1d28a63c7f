/*
 * Loads the price alert by id, fetches the view model's asset, then posts a PriceAlertBuilt event
 * with both and the UI state, which must be a PriceAlertBuilderType.
 */
package alerts.priceui

import alerts.PriceAlertBuilderType as PriceAlertsUiState
import app.event.UiEvent
import io.noone.androidwallet.ui.alerts.price_alerts.PriceAlertsListViewModel

class OnAlertClickedCoroutine(private val viewModel: PriceAlertsListViewModel, private val alertId: String) {
	suspend fun onAlertClicked() {
		val alert = viewModel.priceAlertsListInteractor.priceAlertGateway.getPriceAlert(alertId, false)
		val asset = viewModel.fetchAsset(viewModel.assetId)

		viewModel.events.value = UiEvent.PriceAlertBuilt(viewModel.uiState.value as PriceAlertsUiState, alert, asset)
	}
}
