/*
 * Reports a tap on "see all transactions" as the analytics event asset_click_see_all_transactions,
 * with the asset and chain from the given params as its properties.
 */
package app.wallet.assets

import app.alerts2.DefaultAnalyticEvent
import app.tracking.AnalyticsParams
import io.reactivex.rxjava3.functions.Consumer

class SeeAllTransactionsConsumer(val viewModel: AssetsViewModel) : Consumer<AnalyticsParams> {
    override fun accept(params: AnalyticsParams) {
        val tracker = viewModel.analyticsTracker
        val event = DefaultAnalyticEvent(
                "asset_click_see_all_transactions",
                mapOf("asset" to params.asset, "chain" to params.chain)
        )
        tracker.analytics.analytics.trackEvent(event)
    }
}
