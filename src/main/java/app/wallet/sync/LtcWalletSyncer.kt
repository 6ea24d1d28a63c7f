package app.wallet.sync

import app.bitcoin.LtcWallet
import app.wallet.litecoin.LtcDependencies
import app.wallet.litecoin.SyncLtcWalletContinuation
import app.wallet.litecoin.SyncLtcWalletDelayContinuation
import app.wallet.state.WalletState
import app.wallet10.Wallet

/**
 * Syncs the Litecoin wallets of a run: balance, unspent outputs and history through the Litecoin gateway of [dependencies]
 * (the first-commit use case's bundle), then the sync time and the coin's price through their first-commit steps
 * [SyncLtcWalletDelayContinuation] and [SyncLtcWalletContinuation].
 */
class LtcWalletSyncer(private val dependencies: LtcDependencies) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? {
        if (wallet !is LtcWallet) return null
        dependencies.ltcGateway.syncWallet(wallet)
        SyncLtcWalletDelayContinuation(dependencies, wallet)()
        priceStep { SyncLtcWalletContinuation(dependencies, wallet)() }
        return WalletState.WalletSuccess(wallet)
    }
}
