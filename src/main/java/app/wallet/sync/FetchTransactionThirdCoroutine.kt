/*
 * Fetches an LTC transaction for assetId; a wallet that is not an LtcWallet throws
 * ClassCastException.
 */
package app.wallet.sync

import app.wallet10.Wallet
import app.bitcoin.LtcWallet

suspend fun FetchTransactionUseCase.fetchThird(wallet: Wallet): Transaction {
    return walletProvider.fetchLtc(assetId, (wallet as LtcWallet))
}
