/*
 * Builds one analytics event for each calculator submit and sends it through the view model's
 * exchange analytics dispatcher.
 */
package app.exchange.ui

import app.alerts2.DefaultAnalyticEvent
import app.analytics.AnalyticsParams as AssetParamsAnalytics
import app.exchange.jalveno.AssetType

// Logs the calculator submit: the first rate type as a DEX event, the floating and fixed ones as a CEX event.
class SubmitCalculatorEvent(val viewModel: NewExchangeViewModel) :
    (AssetParamsAnalytics, AssetParamsAnalytics, String, String, AssetType) -> Unit {

    override fun invoke(
        assetParamsFrom: AssetParamsAnalytics,
        assetParamsTo: AssetParamsAnalytics,
        amountFrom: String,
        amountUsd: String,
        rateType: AssetType
    ) {
        // Events are chosen by ordinal, so reordering AssetType's constants changes which event is
        // sent. An ordinal above 2 logs nothing, because the when has no else branch.
        val typeId = rateType.ordinal
        when (typeId) {
            // The DEX event carries only the source chain, under the key chain.
            0 -> viewModel.exchangeAnalytics.tracker.dispatcher.log(
                DefaultAnalyticEvent(
                    "exchange_dex_submit_calculator",
                    mapOf(
                        "asset_from" to assetParamsFrom.asset,
                        "asset_to" to assetParamsTo.asset,
                        "chain" to assetParamsFrom.chain,
                        "amount_from" to amountFrom,
                        "amount_usd" to amountUsd
                    )
                )
            )
            // The CEX event carries both chains and adds the rate type as text.
            1, 2 -> viewModel.exchangeAnalytics.tracker.dispatcher.log(
                DefaultAnalyticEvent(
                    "exchange_cex_submit_calculator",
                    mapOf(
                        "asset_from" to assetParamsFrom.asset,
                        "asset_to" to assetParamsTo.asset,
                        "chain_from" to assetParamsFrom.chain,
                        "chain_to" to assetParamsTo.chain,
                        "amount_from" to amountFrom,
                        "amount_usd" to amountUsd,
                        "rete_type" to when (rateType.ordinal) {
                            // Ordinal 1 gives float and 2 gives fix. The else branch can't be
                            // reached inside the 1, 2 case.
                            1 -> "float"
                            2 -> "fix"
                            else -> ""
                        }
                    )
                )
            )
        }
    }
}
