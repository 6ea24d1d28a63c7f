/*
 * Builds the rows of the create or edit price alert screen: a header naming the asset with its
 * current fiat price, an amount input, and, when alerts already exist, a second header followed by
 * those alerts. buildItems reads its strings from ResourcesRepository and formats the price with a
 * fraction-digit count that depends on whether the price is above one. It takes the input's
 * starting text from the typed price first, then from the edited alert's target price, and
 * otherwise leaves it empty. validationParamsFactory applies the same fraction-digit rule to build
 * the input's ValidationParams.
 */
package app.assets2

import io.noone.androidwallet.R
import alerts2.ActionType
import alerts2.AmountInputRvModel
import alerts2.HeaderRvModel
import app.alerts2.PriceAlertCryptoEntity
import app.alerts2.PriceAlertItemEntity
import app.bundle.formatDecimal
import app.bundle.fractionalZeroCount
import app.list.LoadingItemModel
import app.price.PriceData
import app.resources.ResourcesRepository
import app.validation.ValidationParams
import java.math.BigDecimal

class AssetDetailItemsBuilder(val resourcesRepository: ResourcesRepository) {
    /** The typed target price keeps up to 12 integer digits and the fraction digits its current price is shown with. */
    private val validationParamsFactory: (BigDecimal) -> Any = { price ->
        ValidationParams(12, if (price.compareTo(BigDecimal.ONE) > 0) 2 else fractionalZeroCount(price) + 2)
    }

    fun buildItems(
        fiatSymbol: String,
        selectedAsset: PriceAlertCryptoEntity,
        currentPricePerOne: PriceData,
        existingAlerts: List<LoadingItemModel>,
        alertForEdit: PriceAlertItemEntity?,
        newAlertPrice: String?
    ): ArrayList<LoadingItemModel> {
        val header: String =
            java.lang.String.format(resourcesRepository.getString(R.string.web_create_alert_title), selectedAsset.name)
        val cryptoPriceTemplate: String? =
            resourcesRepository.getString(R.string.web_create_alert_current_price)
        // Prices above one show 2 fraction digits, and prices at or below one show
        // fractionalZeroCount plus 2, so a price of exactly 1 takes the second branch;
        // validationParamsFactory repeats this rule, and the two must stay in step.
        val fiatPriceFractionCount =
            if (currentPricePerOne.price.compareTo(BigDecimal.ONE) > 0) 2 else fractionalZeroCount(
                currentPricePerOne.price
            ) + 2
        val fiatPrice = java.lang.String.format(
            resourcesRepository.getString(R.string.currency_sign_template_for_number),
            fiatSymbol,
            formatDecimal(currentPricePerOne.price, true, false, fiatPriceFractionCount, 8)
        )
        // The !! throws if the current-price string comes back null.
        val currentPriceSubtitle =
            java.lang.String.format(cryptoPriceTemplate!!, selectedAsset.shortName, fiatPrice)
        val headerModel = HeaderRvModel(
            header,
            currentPriceSubtitle
        )
        // A blank typed price counts as none, so the edited alert's target price is used instead;
        // with neither, the input starts as an empty string, never null.
        var amount = if (newAlertPrice.isNullOrBlank()) null else newAlertPrice
        if (amount == null) {
            val initialAlertPrice = alertForEdit?.targetPrice
            amount =
                if (initialAlertPrice != null) formatDecimal(initialAlertPrice, false, false, 0, 12) else null
            if (amount == null) {
                amount = ""
            }
        }
        // Validation rules for the entered amount are derived from the current price.
        val validationParams = validationParamsFactory.invoke(currentPricePerOne.price) as ValidationParams
        val amountInputModel = AmountInputRvModel(
            amount,
            fiatSymbol,
            validationParams
        )
        val items: ArrayList<LoadingItemModel> =
            arrayListOf<LoadingItemModel>(headerModel, amountInputModel, *existingAlerts.toTypedArray())
        var existingSubtitle: HeaderRvModel? = null
        if (existingAlerts.isNotEmpty()) {
            val existingAlertsHeaderStringTemplate: String =
                resourcesRepository.getString(R.string.web_created_alert_title)
            existingSubtitle =
                HeaderRvModel(existingAlertsHeaderStringTemplate, "", ActionType.NONE)
        }
        if (existingSubtitle != null) {
            // Index 2 puts the subtitle after the header and the input and directly above the
            // alerts, so with 3 alerts the list has 6 rows.
            items.add(2, existingSubtitle)
        }
        return items
    }

}
