package app.wallet.sync

import app.bitcoin.BitcoinGateway2
import app.wallet.state.WalletState
import app.wallet10.Wallet
import wallet.bitcoin2.BtcWallet

/** Syncs the Bitcoin wallets of a run (balance, unspent outputs and history through the Bitcoin gateway). */
class BtcWalletSyncer(private val bitcoinGateway: BitcoinGateway2) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? {
        if (wallet !is BtcWallet) return null
        bitcoinGateway.syncWallet(wallet)
        return WalletState.WalletSuccess(wallet)
    }
}
