package app.mapper

import app.token.TokenInfo
import app.fiat.FiatCurrency
import market.MarketEntity
import resources.ResourcesRepository

/**
 * Every item starts unselected.
 */
class MarketItemMapper(private val marketItemDao: ResourcesRepository) {
    companion object {
        /**
         * Only minAmount, balance and price are scaled by the fiat rate; fiatValue, fee rates and
         * change24h are copied unscaled. A null balance or price stays null.
         */
        fun toMarketItems(
            dbMarketItems: List<TokenInfo>,
            fiat: FiatCurrency,
        ): ArrayList<MarketEntity> {
            // Capacity is preset to the input size so the list is not regrown while mapping.
            return dbMarketItems.mapTo(ArrayList<MarketEntity>(dbMarketItems.size)) { item ->
                MarketEntity(
                    id = item.assetId,
                    name = item.displayName,
                    shortName = item.symbol,
                    amount = item.minAmount * fiat.rate(),
                    amountText = fiat.symbol(),
                    minAmount = item.minFeeRate,
                    maxAmount = item.maxFeeRate,
                    isSelected = false,
                    iconDarkUrl = item.darkIconUrl,
                    iconLightUrl = item.lightIconUrl,
                    lastTimestamp = item.updatedAt,
                    balance = item.balance?.multiply(fiat.rate()),
                    price = item.price?.multiply(fiat.rate()),
                    fiatValue = item.fiatValue,
                    change24h = item.change24h,
                    aliases = item.aliases,
                )
            }
        }
    }
}
