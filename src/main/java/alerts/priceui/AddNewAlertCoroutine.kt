/*
 * Fetches the asset for the view model's id and posts it with the current UI state, which the cast
 * requires to be the builder type.
 */
package alerts.priceui

import alerts.PriceAlertBuilderType as AlertSource
import app.event.UiEvent
import io.noone.androidwallet.ui.alerts.price_alerts.PriceAlertsListViewModel

object AddNewAlertCoroutine {
  suspend operator fun invoke(model: PriceAlertsListViewModel) {
    val asset = model.fetchAsset(model.assetId)

    val event = UiEvent.BuilderAssetSelected(model.uiState.value as AlertSource, asset)

    model.events.postValue(event)
  }
}
