package app.exchange

/** The exchange screen under the name its processing step opens the floating loader on (app.fee.FeeScreenBinder kind 6). */
typealias ExchangeFragment = app.jalveno.exchange.JalvenoExchangeFragment
