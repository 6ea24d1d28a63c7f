package app.wallet.sync

import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import app.tron.SyncTrc20Token
import app.tron.TronWalletDeps
import app.tron.TronTransferUseCase
import app.wallet.state.WalletState
import app.wallet10.Wallet

/** Syncs the Tron wallets (account, history and price) and TRC-20 tokens (price, sync time) of a run. */
class TronWalletSyncer(val tronTransferUseCase: TronTransferUseCase, private val tronWalletDeps: TronWalletDeps) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? = when (wallet) {
        is TronWallet -> syncSingleContinuation(this, wallet, false) as WalletState
        is Trc20Token -> SyncTrc20Token(tronWalletDeps, wallet)()
        else -> null
    }
}
