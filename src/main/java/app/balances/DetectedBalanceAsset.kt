package app.balances

import app.asset4.Asset

/**
 * Balance and fiatBalance are kept as display strings.
 */
data class DetectedBalanceAsset(
    val asset: Asset,
    val balance: String,
    val accountId: Int,
    val walletId: String,
    val fiatBalance: String,
) {
    /** The balance, under the name the asset filters read it by (app.jalveno.SwapActionHandler kind 5). */
    val amount: String get() = balance
}
