package app.wallet.sync

import app.wallet.state.WalletState
import app.wallet10.Wallet
import wallet.doge.ChainOptions

/**
 * Syncs the Dogecoin wallets of a run through the first-commit use case [SyncDogeWalletUseCase]: its syncWallet (history,
 * unspent outputs and balance through the Doge gateway) and [SyncDogeWalletCoroutine] (the coin's price); then the sync time.
 */
class DogeWalletSyncer(private val useCase: SyncDogeWalletUseCase) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? {
        if (wallet !is ChainOptions) return null
        SyncDogeWalletUseCase.syncWallet(useCase, wallet)
        priceStep { SyncDogeWalletCoroutine(useCase, wallet).run() }
        useCase.dogeGateway.updateSyncTime(System.currentTimeMillis())
        return WalletState.WalletSuccess(wallet)
    }
}
