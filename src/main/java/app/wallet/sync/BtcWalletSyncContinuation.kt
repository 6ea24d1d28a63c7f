/*
 * Asks the transaction gateway to sync the wallet's network, passing an empty list.
 */
package app.wallet.sync

import wallet.bitcoin2.BtcWallet
import app.wallet.balance.network

internal suspend fun btcWalletSyncContinuation(useCase: SyncBtcWalletUseCase, wallet: BtcWallet) {
    useCase.transactionGateway.syncTransactions(emptyList(), wallet.network)
}
