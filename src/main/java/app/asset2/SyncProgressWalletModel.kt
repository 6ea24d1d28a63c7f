/*
 * Pairs a wallet with its sync state, with data-class value equality.
 */
package app.asset2

import app.wallet10.Wallet
import app.wallet.state.WalletSyncState as SyncProgress

data class SyncProgressWalletModel(
    val syncProgress: SyncProgress,
    val wallet: Wallet
)
