/*
 * Maps price alerts to display entities by resolving each alert's asset id to a name and logo,
 * first through markets and then through assets, and drops alerts that neither source knows.
 */
package app.alertsettings.ui

import app.alerts2.PriceAlertAssetEntity
import app.alerts2.PriceAlertItemEntity
import app.asset4.Asset
import app.media.ImageUrls
import app.util3.Logger2
import logging.Logger
import app.wallet.EvmResult
import app.wallet.EvmSuccess
import app.wallet.MarketEntity
import io.noone.androidwallet.ui.settings.alertsettings.AlertsListViewModel

/**
 * Markets and assets are fixed at construction, so a new mapper is needed once either result
 * changes.
 */
internal class AlertListMapper(
    private val markets: EvmResult<List<MarketEntity>>,
    private val assets: EvmResult<List<Asset>>,
    viewModel: AlertsListViewModel,
) : (List<PriceAlertItemEntity>) -> List<PriceAlertAssetEntity> {
    override operator fun invoke(alerts: List<PriceAlertItemEntity>): List<PriceAlertAssetEntity> {
        // Anything that has not been loaded successfully counts as an empty list
        val marketList = (markets as? EvmSuccess<List<MarketEntity>>)?.value ?: emptyList()
        val assetList = (assets as? EvmSuccess<List<Asset>>)?.value ?: emptyList()
        // Indexes every asset id of every market to its market; toMap keeps the last market when
        // two markets list the same id.
        val addressesMap = marketList.flatMap {
            val marketEntity = it
            it.assetIds.map { adr -> adr to marketEntity }
        }.toMap()
        // associateBy likewise keeps the last asset for a duplicate identifier.
        val assetsMap = assetList.associateBy { it.identifier }
        // Output keeps the alert order; a market match wins over an asset match, so market icons
        // take precedence over asset logos.
        return alerts.mapNotNull { alert ->
            when (val marketEntity = addressesMap[alert.asset]) {
                null -> {
                    when (val asset = assetsMap[alert.asset]) {
                        null -> {
                            Logger2.tag("AlertSettingsViewModel")
                            Logger2.debug(
                                "failed to find asset %s for alert %s",
                                alert.asset,
                                alert.id
                            )
                            null
                        }
                        else -> PriceAlertAssetEntity(
                            alert,
                            asset.shortName,
                            asset.getLogos()
                        )
                    }
                }
                else -> PriceAlertAssetEntity(
                    alert,
                    marketEntity.shortName,
                    ImageUrls(marketEntity.lightIconUrl, marketEntity.darkIconUrl)
                )

            }
        }
    }
}
