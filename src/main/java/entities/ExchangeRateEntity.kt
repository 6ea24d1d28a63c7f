package entities

/** A swap's amount received, its fiat value and the rate (received per unit sent), as swap.FeeCalculator.calculateRate gives them. */
typealias ExchangeRateEntity = app.exchange.jalveno.AmountEntity
