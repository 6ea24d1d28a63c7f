/*
 * Reports a created send transaction to analytics as a send_tx_created event with the asset,
 * chain, crypto and fiat amounts and the hash. The caller invokes it as a four-argument function.
 */
package app.rx3

import app.analytics.AnalyticsParams as AssetParams
import app.alerts2.DefaultAnalyticEvent as AnalyticsEvent

class SendTxCreatedTracker(
    val viewModel: SendConfirmModel,
) : (AssetParams, String, String, String) -> Unit {
    override fun invoke(
        assetParams: AssetParams,
        amountCrypto: String,
        amountFiat: String,
        hash: String,
    ) {
        val analytics = viewModel.analytics
        // The map keys are the event's parameter names; amountFiat is sent under amount_usd.
        val event =
            AnalyticsEvent(
                "send_tx_created",
                mapOf(
                    "asset" to assetParams.asset,
                    "chain" to assetParams.chain,
                    "amount" to amountCrypto,
                    "amount_usd" to amountFiat,
                    "hash" to hash,
                ),
            )
        analytics.analytics.analytics.trackEvent(event)
    }
}
