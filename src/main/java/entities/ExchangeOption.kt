package entities

/** The exchange option picked on the swap screen, under the name the DEX details screen reads its argument by. */
typealias ExchangeOption = app.exchange.jalveno.JalvenoOption
