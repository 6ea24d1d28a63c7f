/*
 * Calls updateCredential for assetId; a wallet that is not an EvmErc20Token throws
 * ClassCastException.
 */
package app.wallet.sync

import app.transaction3.EvmErc20Token
import app.wallet10.Wallet

suspend fun FetchTransactionUseCase.fetchSecond(wallet: Wallet): Transaction {
    return walletDao.updateCredential(assetId, (wallet as EvmErc20Token))
}
