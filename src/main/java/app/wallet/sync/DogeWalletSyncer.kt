package app.wallet.sync

import app.wallet.state.WalletState
import app.wallet10.Wallet
import doge.gateway.DogeGateway
import wallet.doge.ChainOptions

/** Syncs the Dogecoin wallets of a run (unspent outputs, history and balance through the Doge gateway). */
class DogeWalletSyncer(private val dogeGateway: DogeGateway) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? {
        if (wallet !is ChainOptions) return null
        dogeGateway.syncWallet(wallet)
        return WalletState.WalletSuccess(wallet)
    }
}
