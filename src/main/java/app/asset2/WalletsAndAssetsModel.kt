/*
 * Holds a wallet and asset pairing with the parent wallet's balance and names and a detected
 * balance; every field may be null.
 */
package app.asset2

import app.balances.DetectedBalanceAsset as DetectedBalance
import app.asset4.Asset
import app.wallet10.Wallet
import java.math.BigInteger

data class WalletsAndAssetsModel(
    val wallet: Wallet?, val parentWalletAvailableBalance: BigInteger?,
    val parentWalletShortName: String?,
    val parentWalletFamilyFullName: String?,
    val asset: Asset?,
    val detectedBalanceAsset: DetectedBalance?
)
