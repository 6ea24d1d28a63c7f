package presentation

import app.alerts2.PriceAlertItemEntity
import app.notifications.PriceAlertsItem
import io.noone.androidwallet.R
import resources.ResourcesRepository

/**
 * A price alert of an asset's alert list as its row: "<asset> <fiat symbol> <target price>".
 */
class PriceAlertItemRvModelMapper(private val resources: ResourcesRepository) {
    fun map(entity: PriceAlertItemEntity, shortName: String): PriceAlertsItem {
        val price = resources.getString(R.string.amount_with_symbol, entity.fiatCurrency.symbol, entity.targetPrice.stripTrailingZeros().toPlainString())
        return PriceAlertsItem(entity.id, "$shortName $price")
    }
}
