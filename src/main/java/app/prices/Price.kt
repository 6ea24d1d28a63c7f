package app.prices

import java.math.BigDecimal

/** A coin's price in the user's fiat currency, as the price feed gives it (paired with its currency in [CurrencyPrice]). */
data class Price(val value: BigDecimal)
