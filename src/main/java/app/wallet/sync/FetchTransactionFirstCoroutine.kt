/*
 * Finds the coin transaction for assetId; a wallet that is not an EvmWallet throws
 * ClassCastException.
 */
package app.wallet.sync

import app.transaction3.EvmWallet
import app.wallet10.Wallet

suspend fun FetchTransactionUseCase.fetchFirst(wallet: Wallet): Transaction {
    return walletDao.findCoinTransaction(assetId, (wallet as EvmWallet))
}
