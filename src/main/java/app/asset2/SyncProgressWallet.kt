package app.asset2

import app.wallet.state.WalletSyncState
import app.wallet10.Wallet

/**
 * A wallet with the sync state it is in (LitecoinActionHandler kind 2 pairs them); the asset screen's
 * SyncProgressConsumer reads them as [state] and [wallet].
 */
data class SyncProgressWallet(val syncState: WalletSyncState, val walletDetails: Wallet) {
    val state: WalletSyncState get() = syncState
    val wallet: Wallet get() = walletDetails
}
