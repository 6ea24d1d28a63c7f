package charts

import api.CurrencyRateEntity
import java.math.BigDecimal

/** One point of a rate chart: the [value] at [time] (app.exchange.ExchangeHandler kind 9). */
data class ChartItem(val time: Long, val value: BigDecimal) {
    companion object {
        @JvmStatic
        fun fromRate(rate: CurrencyRateEntity): ChartItem = ChartItem(rate.time, rate.rate)
    }
}
