package app.wallet.sync

import app.wallet.state.WalletState
import app.wallet10.Wallet
import wallet.bitcoin2.BtcWallet

/**
 * Syncs the Bitcoin wallets of a run: balance, unspent outputs and history through the Bitcoin gateway of [useCase] (the
 * first-commit sync use case), then the coin's price through its first-commit step btcWalletStoreContinuation.
 */
internal class BtcWalletSyncer(private val useCase: SyncBtcWalletUseCase) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? {
        if (wallet !is BtcWallet) return null
        useCase.modernBtcGateway.syncWallet(wallet)
        priceStep { btcWalletStoreContinuation(useCase, wallet) }
        return WalletState.WalletSuccess(wallet)
    }
}
