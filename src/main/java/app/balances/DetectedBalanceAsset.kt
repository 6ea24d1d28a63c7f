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
)
