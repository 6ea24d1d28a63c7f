package marketlist

import app.pricechange.PriceChangeLabels
import app.pricechange.PriceChangePercentsModel
import dialogs.MarketListItem
import dialogs.MarketSearchDataModel
import market2.MarketEntity
import java.math.RoundingMode

/**
 * Makes the market list's rows from the stored markets: name, price in the selected fiat, the 24 h
 * and 7 d changes (up or down style), both icons, and what the search looks at.
 */
class MarketInteractor(private val changeLabels: PriceChangeLabels = PriceChangeLabels()) {

    fun map(entity: MarketEntity): MarketListItem = MarketListItem(
        entity.assetIds,
        entity.cmcId,
        entity.name,
        entity.shortName,
        entity.fiatSymbol + formatPrice(entity),
        PriceChangePercentsModel.PriceChangeFactory.fromChange(entity.growth24h, changeLabels),
        PriceChangePercentsModel.PriceChangeFactory.fromChange(entity.growth7d, changeLabels),
        entity.darkIconUrl,
        entity.lightIconUrl,
        MarketSearchDataModel(entity.name, entity.shortName),
    )

    /** Two decimals from 1 up, more below (0.000123 keeps its first significant digits). */
    private fun formatPrice(entity: MarketEntity): String {
        val price = entity.price
        val scale = if (price.abs() >= java.math.BigDecimal.ONE || price.signum() == 0) 2 else maxOf(2, price.scale() - price.precision() + 4)
        return price.setScale(scale, RoundingMode.HALF_UP).stripTrailingZerosKeeping(2).toPlainString()
    }

    private fun java.math.BigDecimal.stripTrailingZerosKeeping(minScale: Int): java.math.BigDecimal {
        val stripped = stripTrailingZeros()
        return if (stripped.scale() < minScale) setScale(minScale, RoundingMode.HALF_UP) else stripped
    }
}
