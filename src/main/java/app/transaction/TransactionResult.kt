package app.transaction

import app.analytics.AnalyticsParams

/**
 * A swap's send that went out (app.sender.WalletLoader.send): its hash, and what the submit step reports
 * for it (app.swapbase.SwapSubmitMapper): the assets on both sides, the amount sent and its USD value.
 */
data class TransactionResult(
    val hash: String,
    val assetFrom: AnalyticsParams,
    val assetTo: AnalyticsParams,
    val amountFrom: String,
    val amountUsd: String,
)
