package rates

/** A coin's price (price.PriceData) under the name the swap's price steps give it (swap.ValueExtractor). */
typealias ExchangeResult = price.PriceData
