package app.wallet.details

import app.market.MarketEntity
import app.pricing.HistoricalFiatPrice

/** The asset's day of prices with its market rate, under the name the wallet details list reads it by (AssetPriceSnapshot). */
typealias AssetDetails = AssetPriceSnapshot

/** [AssetPriceSnapshot.rate] and [AssetPriceSnapshot.pricesOneDay] under the names the wallet details list (CombineFlow) reads. */
val AssetPriceSnapshot.market: MarketEntity? get() = rate
val AssetPriceSnapshot.prices: List<HistoricalFiatPrice> get() = pricesOneDay

/** The two balance-row actions under the names the wallet details list reads, in BalanceItem.Data's order: buying, then swapping. */
val operations.AvailableOperations.isSecondaryEnabled: Boolean get() = isAvailableForBuy
val operations.AvailableOperations.isPrimaryEnabled: Boolean get() = isAvailableForSwap
