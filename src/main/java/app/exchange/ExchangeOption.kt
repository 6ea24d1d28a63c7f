package app.exchange

/** The exchange option picked (app.exchange.jalveno.JalvenoOption), under the name app.jalveno.fee.JalvenoFeeFactory imports it by. */
typealias ExchangeOption = app.exchange.jalveno.JalvenoOption
