package presentation

import app.alerts.settings.AlertSettingsPriceWithImageRvModel
import app.alerts2.PriceAlertAssetEntity
import io.noone.androidwallet.R
import resources.ResourcesRepository

/**
 * A price alert of the alert list as its row: the asset's icon and "<asset> <fiat symbol> <target price>".
 */
class PriceAlertRvModelMapper(private val resources: ResourcesRepository) {
    /** [price] rounded to [precision] decimals, trailing zeros dropped, before the currency's [code]: "12.5 USD". */
    fun formatPrice(price: java.math.BigDecimal, code: String, precision: Int): String =
        "${price.setScale(precision, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()} $code"

    fun map(entity: PriceAlertAssetEntity): AlertSettingsPriceWithImageRvModel {
        val alert = entity.alert
        val price = resources.getString(R.string.amount_with_symbol, alert.fiatCurrency.symbol, alert.targetPrice.stripTrailingZeros().toPlainString())
        return AlertSettingsPriceWithImageRvModel(entity.images, alert.id, "${entity.shortName} $price")
    }
}
