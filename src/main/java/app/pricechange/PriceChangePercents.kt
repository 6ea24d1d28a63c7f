package app.pricechange

/** A price change in percent for the charts (direction style + text). */
typealias PriceChangePercents = PriceChangePercentsModel
