package app.wallet.sync

import app.bch.BchWallet
import app.wallet.balance.SyncBchWalletCoroutine
import app.wallet.balance.SyncBchWalletDependencies
import app.wallet.balance.SyncBchWalletInvoke
import app.wallet.state.WalletState
import app.wallet10.Wallet
import kotlinx.coroutines.coroutineScope

/**
 * Syncs the Bitcoin Cash wallets of a run through the first-commit use case: [SyncBchWalletCoroutine] (unspent outputs, history,
 * balance and sync time through the Bitcoin Cash gateway), then [SyncBchWalletInvoke] (the coin's price; a failed price is only logged).
 */
internal class BchWalletSyncer(private val dependencies: SyncBchWalletDependencies) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? {
        if (wallet !is BchWallet) return null
        coroutineScope { SyncBchWalletCoroutine(this, dependencies, wallet)() }
        priceStep { SyncBchWalletInvoke(dependencies, wallet)() }
        return WalletState.WalletSuccess(wallet)
    }
}
