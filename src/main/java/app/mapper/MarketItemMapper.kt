/*
 * Converts stored TokenInfo rows into MarketEntity objects priced in a chosen fiat currency, one
 * entity per row and in the same order.
 */
package app.mapper

import app.token.TokenInfo
import currency.FiatCurrency
import market.MarketEntity
import repository.ResourcesRepository

class MarketItemMapper(private val marketItemDao: ResourcesRepository) {
    companion object {
        fun toMarketItems(
            dbMarketItems: List<TokenInfo>,
            fiat: FiatCurrency,
        ): ArrayList<MarketEntity> {
            // The list is presized to the input length. minAmount is forced with !!, so a single
            // row without it throws and no list is returned. A null balance or price stays null,
            // and missing aliases become an empty list. Amounts are multiplied by fiat.rate():
            // minAmount 2 at rate 0.9 gives price 1.8. isFavorite starts as false for every
            // entity.
            return dbMarketItems.mapTo(ArrayList<MarketEntity>(dbMarketItems.size)) { item ->
                MarketEntity(
                    cmcId = item.assetId,
                    name = item.name,
                    shortName = item.shortName,
                    price = item.minAmount!! * fiat.rate(),
                    fiatSymbol = fiat.symbol(),
                    growth24h = item.minFeeRate,
                    growth7d = item.maxFeeRate,
                    isFavorite = false,
                    darkIconUrl = item.darkIconUrl,
                    lightIconUrl = item.lightIconUrl,
                    rank = item.updatedAt,
                    marketCap = item.balance?.multiply(fiat.rate()),
                    volume = item.price?.multiply(fiat.rate()),
                    maxSupply = item.fiatValue,
                    totalSupply = item.change24h,
                    assetIds = item.aliases.orEmpty(),
                )
            }
        }
    }
}
