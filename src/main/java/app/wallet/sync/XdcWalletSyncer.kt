package app.wallet.sync

import app.wallet.state.WalletState
import app.wallet10.Wallet
import app.wallet11.XdcWallet

/**
 * Syncs the XDC wallet of a run through [gateways] with the first-commit use case [SyncWalletCoroutine]: the coin's price, the
 * history (with the block height) and the balance from the XDC gateway, then the sync time; a failed balance fails the wallet.
 */
class XdcWalletSyncer(private val gateways: RenleLixPriceGateways) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? {
        if (wallet !is XdcWallet) return null
        return SyncWalletCoroutine(gateways, wallet)()
    }
}
