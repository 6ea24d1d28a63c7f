package market

/** MarketEntity under the name this package's importers use (market2.MarketEntity). */
typealias MarketEntity = market2.MarketEntity
