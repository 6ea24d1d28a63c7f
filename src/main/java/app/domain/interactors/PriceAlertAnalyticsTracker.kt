package app.domain.interactors

import app.alerts2.DefaultAnalyticEvent
import app.analytics.Analytics
import app.analytics.AmountCallback
import app.analytics.AnalyticsParams
import app.identifiers.IdentifierTable
import app.identifiers.KeyType
import java.math.BigDecimal

/**
 * The price alerts' analytics: the alert editor reports each created or changed alert's target price here
 * (as price_alert_set / _updated / _removed, with the asset).
 */
class PriceAlertAnalyticsTracker(@JvmField val analytics: Analytics) : AmountCallback {
    /** The services an event is logged to (the swap screen's events, app.exchange.ui.SubmitCalculatorEvent). */
    val dispatcher: Analytics get() = analytics

    /** The same analytics, under the name app.home.MultiActionFunction reports the home screen's taps to. */
    val reporter: Analytics get() = analytics

    /** The same services, as the send screen's trackers log to them (SendCryptoTracker.tracker). */
    val client: Analytics get() = analytics

    /** The same services, as the backup check's completion step logs to them (app.backup2.TaskRunnable kind 0). */
    @JvmField val logger: Analytics = analytics

    fun trackEvent(identifier: IdentifierTable) {
        // Only FIREBASE callbacks are handled, and only when the identifier lists that type; other
        // types are skipped.
        analytics.callbacks.forEach {
            when (it.getType()) {
                KeyType.FIREBASE -> if (identifier.types.contains(KeyType.FIREBASE))
                    it.onFailure(identifier)
            }
        }
    }

    override fun onAmountSet(amount: BigDecimal, analyticsParams: AnalyticsParams) = track("price_alert_set", amount, analyticsParams)

    override fun onAmountUpdated(amount: BigDecimal, analyticsParams: AnalyticsParams) = track("price_alert_updated", amount, analyticsParams)

    override fun onAmountRemoved(amount: BigDecimal, analyticsParams: AnalyticsParams) = track("price_alert_removed", amount, analyticsParams)

    private fun track(name: String, amount: BigDecimal, params: AnalyticsParams) =
        analytics.trackEvent(DefaultAnalyticEvent(name, mapOf("asset" to params.asset, "target_price" to amount.toPlainString())))
}
