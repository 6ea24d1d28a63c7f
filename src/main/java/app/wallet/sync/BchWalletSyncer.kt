package app.wallet.sync

import app.bch.BchWallet
import app.bitcoincash.BitcoinCashGateway
import app.wallet.state.WalletState
import app.wallet10.Wallet

/** Syncs the Bitcoin Cash wallets of a run (balance, unspent outputs and history through the Bitcoin Cash gateway). */
class BchWalletSyncer(private val bchGateway: BitcoinCashGateway) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? {
        if (wallet !is BchWallet) return null
        bchGateway.syncWallet(wallet)
        return WalletState.WalletSuccess(wallet)
    }
}
