package chart

import app.pricing.HistoricalFiatPrice

/** A coin's prices over the chosen period, oldest first, in the selected fiat currency. */
class PriceChart(val prices: List<HistoricalFiatPrice>)
