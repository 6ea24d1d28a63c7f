package app.market

/** An asset's market figures beside its price chart (app.asset2.PriceMarketZipper); its callers read no figure yet. */
class MarketStats
