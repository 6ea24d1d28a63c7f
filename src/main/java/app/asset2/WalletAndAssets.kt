package app.asset2

import app.asset4.Asset
import app.wallet.state.WalletSyncState
import app.wallet10.Wallet

/**
 * What the asset screen's rows are built from (app.asset2.AssetItemsCombiner): the selected wallet (none for a market
 * asset), the asset, the wallet's transactions and pending ones, its address and its sync state.
 */
data class WalletAndAssets(
    val wallet: Wallet?,
    val asset: Asset?,
    val transactions: List<Any>,
    val pendingTransactions: List<Any>,
    val address: String?,
    val syncStatus: WalletSyncState?
)
