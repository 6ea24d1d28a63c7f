package app.swapbase

import app.analytics.AnalyticsParams
import app.exchange.jalveno.RateType

/** The jalveno swap's service (app.jalveno.SwapViewModel.swapService): only what its steps call. */
interface SwapService {
    /** Creates the processing payload of a submitted swap (SwapParamsSubmitter). */
    fun createProcessingPayload(
        assetParamsFrom: AnalyticsParams,
        assetParamsTo: AnalyticsParams,
        amountFrom: String,
        amountUsd: String,
        rateType: RateType,
        hash: String,
        walletId: String
    )
}
