/*
 * Reports a tap on the asset's alerts as the analytics event asset_click_alerts, with the asset
 * and chain names from the given params as its properties.
 */
package app.wallet.assets

import app.alerts2.DefaultAnalyticEvent
import app.tracking.AnalyticsParams
import io.reactivex.rxjava3.functions.Consumer

class AlertsClickConsumer(val viewModel: AssetsViewModel) : Consumer<AnalyticsParams> {
    override fun accept(params: AnalyticsParams) {
        val tracker = viewModel.analyticsTracker
        val event = DefaultAnalyticEvent(
                "asset_click_alerts",
                mapOf("asset" to params.asset, "chain" to params.chain)
        )
        tracker.analytics.analytics.trackEvent(event)
    }
}
