package app.wallet.sync

import app.wallet.state.WalletState
import app.wallet10.Wallet
import app.wallet11.XdcWallet

/**
 * Syncs the XDC wallet of a run through [gateways]: balance, block height, history and sync time from the XDC gateway, then the
 * coin's price from the price feed.
 */
class XdcWalletSyncer(private val gateways: RenleLixPriceGateways) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? {
        if (wallet !is XdcWallet) return null
        gateways.renleLixGateway.syncWallet()
        gateways.priceGateway.savePrice(gateways.priceGateway.fetchPrice(wallet))
        return WalletState.WalletSuccess(wallet)
    }
}
