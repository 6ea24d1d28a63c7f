package app.wallet.sync

import app.bitcoin.LtcWallet
import app.litecoin.data.LtcDataGateway
import app.wallet.state.WalletState
import app.wallet10.Wallet

/** Syncs the Litecoin wallets of a run (balance, unspent outputs and history through the Litecoin gateway). */
class LtcWalletSyncer(private val ltcGateway: LtcDataGateway) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? {
        if (wallet !is LtcWallet) return null
        ltcGateway.syncWallet(wallet)
        return WalletState.WalletSuccess(wallet)
    }
}
