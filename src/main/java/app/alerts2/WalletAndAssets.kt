/*
 * Pairs a wallet with an asset and a detected balance asset, each nullable.
 */
package app.alerts2

import app.asset4.Asset
import app.balances.DetectedBalanceAsset as DetectedBalance
import app.wallet10.Wallet

data class WalletAndAssets(
    val wallet: Wallet?,
    val asset: Asset?,
    val detectedBalanceAsset: DetectedBalance?
)
