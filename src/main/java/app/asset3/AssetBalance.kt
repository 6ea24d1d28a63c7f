/*
 * Holds one asset's balance, order, wallet id, decimals and fiat balance.
 */
package app.asset3

class AssetBalance(
    val assetId: String,
    val balance: String,
    val order: Int,
    val walletId: String,
    val decimals: Int,
    val balanceFiat: String
)
