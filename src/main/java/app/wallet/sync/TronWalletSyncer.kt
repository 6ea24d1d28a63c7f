package app.wallet.sync

import app.transactions2.TronWallet
import app.tron.TronTransferUseCase
import app.wallet.state.WalletState
import app.wallet10.Wallet

/** Syncs the Tron wallets of a run (account, history and price). */
class TronWalletSyncer(private val tronTransferUseCase: TronTransferUseCase) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? =
        if (wallet is TronWallet) tronTransferUseCase.transfer(wallet) else null
}
