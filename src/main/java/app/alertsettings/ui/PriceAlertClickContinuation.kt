/*
 * Loads a clicked price alert, finds its asset among the provider's assets and emits an event that
 * opens the alert builder from settings with the alert and that asset's names and logos.
 */
package app.alertsettings.ui

import app.alerts2.PriceAlertCryptoEntity
import alerts.PriceAlertBuilderType as AlertSource
import app.event.UiEvent
import io.noone.androidwallet.ui.settings.alertsettings.AlertsListViewModel

internal class PriceAlertClickContinuation(
    private val viewModel: AlertsListViewModel,
    private val id: String,
) {
    suspend fun execute() {
        val alert = viewModel.priceAlertListInteractor.priceAlertGateway.getPriceAlert(id, false)
        // first throws NoSuchElementException when no asset has the alert's identifier.
        val asset = viewModel.assetsProvider.getAssets(null, null, null).first { it.identifier == alert.asset }
        viewModel.events.value =
            UiEvent.PriceAlertBuilt(
                AlertSource.SETTINGS,
                alert,
                PriceAlertCryptoEntity(
                    asset.identifier,
                    asset.name,
                    asset.shortName,
                    asset.lightLogo,
                    asset.darkLogo
                )
            )
    }
}
