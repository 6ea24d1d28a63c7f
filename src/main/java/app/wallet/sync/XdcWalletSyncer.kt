package app.wallet.sync

import app.wallet.state.WalletState
import app.wallet10.Wallet
import app.wallet11.XdcWallet
import renlelix.domain.RenleLixGateway

/** Syncs the XDC wallet of a run (balance, block height and sync time through the XDC gateway). */
class XdcWalletSyncer(private val xdcGateway: RenleLixGateway) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? {
        if (wallet !is XdcWallet) return null
        xdcGateway.syncWallet()
        return WalletState.WalletSuccess(wallet)
    }
}
