package ticker

/** TickerUtils under the name this package's importers use (app.ticker.TickerUtils). */
typealias TickerUtils = app.ticker.TickerUtils
