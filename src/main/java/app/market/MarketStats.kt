package app.market

import market2.MarketEntity

/** An asset's market figures beside its price chart (app.asset2.PriceMarketZipper): its stored market entry. */
class MarketStats(val market: MarketEntity)
