package app.source

/** Where a trade screen is opened from (app.trade.OpenTradeEvent): from inside the app. */
enum class TradeSource {
    INTERNAL
}
