package app.wallet.sync

import app.wallet.ripple.SyncGateways
import app.wallet.ripple.SyncRippleWalletCoroutine
import app.wallet.state.WalletState
import app.wallet10.Wallet
import ripple.RippleWallet

/** Syncs the XRP wallets of a run. */
class RippleWalletSyncer(private val syncGateways: SyncGateways) : SyncManager.Syncer {
    /** The XRP gateway the syncer reads through; the sync manager loads the XRP fee state by it (SyncManager.feeRepository). */
    val rippleGateway: ripple.RippleGateway get() = syncGateways.rippleGateway

    override suspend fun syncWallet(wallet: Wallet): WalletState? =
        if (wallet is RippleWallet) SyncRippleWalletCoroutine(syncGateways, wallet).invoke() else null
}
