package api

import java.math.BigDecimal

/** A currency's rate at one moment ([time], in seconds), as a rate history lists it (app.exchange.ExchangeHandler kind 9). */
data class CurrencyRateEntity(val rate: BigDecimal, val time: Long)
