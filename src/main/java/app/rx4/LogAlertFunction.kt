/*
 * Adapts an AmountCallback to a two-argument function by forwarding the amount and analytics
 * parameters to onAmountSet.
 */
package app.rx4

import app.analytics.AmountCallback
import app.analytics.AnalyticsParams as AssetParamsAnalytics
import java.math.BigDecimal

class LogAlertFunction(private val receiver: AmountCallback) : Function2<BigDecimal, AssetParamsAnalytics, Unit> {

    override fun invoke(p1: BigDecimal, p2: AssetParamsAnalytics) {
        receiver.onAmountSet(p1, p2)
    }
}
