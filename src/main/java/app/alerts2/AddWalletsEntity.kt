/*
 * Bundles wallets, price data, assets and detected balances so they travel together as one value.
 */
package app.alerts2

import app.asset4.Asset
import app.balances.DetectedBalanceAsset as DetectedBalance
import app.wallet10.Wallet
import rates.PriceData

data class AddWalletsEntity(
    val wallets: List<Wallet>,
    val rates: List<PriceData>,
    val assets: List<Asset>,
    val detectedAssets: List<DetectedBalance>,
)
