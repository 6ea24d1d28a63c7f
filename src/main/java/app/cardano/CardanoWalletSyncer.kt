package app.cardano

import app.ada.FixedFeeOption as AdaWalletItem
import app.api3.NotificationRepository
import app.wallet.state.WalletState
import app.wallet.sync.SyncManager
import app.wallet10.Wallet
import logging.Logger

/**
 * Syncs the Cardano wallets of a run: the ADA price, then the balance of the wallet's addresses, its history, its
 * tokens' balances and the block height, stored with the sync time. A wallet synced less than ten seconds ago is left alone.
 */
class CardanoWalletSyncer(private val gateway: CardanoGateway, private val priceGateway: NotificationRepository) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? {
        if (wallet !is AdaWalletItem) return null
        if (!wallet.isStale()) return WalletState.WalletSuccess(wallet)
        return try {
            try {
                priceGateway.savePrice(priceGateway.fetchPrice(wallet))
            } catch (e: Exception) {
                // A missing price leaves the balance sync to run.
                Logger.instance.e(e)
            }
            val (balance, height) = gateway.fetchBalance(wallet)
            gateway.saveTransactions(gateway.fetchTransactions(wallet))
            val time = System.currentTimeMillis()
            gateway.saveTokens(wallet, gateway.fetchTokenBalances(wallet), time)
            gateway.saveBalance(wallet, balance, height, time)
            WalletState.WalletSuccess(wallet)
        } catch (e: Exception) {
            Logger.instance.e(e)
            WalletState.WalletFailure(wallet, e)
        }
    }
}
