/*
 * Fetches a BCH transaction for assetId; a wallet that is not a BchWallet throws
 * ClassCastException.
 */
package app.wallet.sync

import app.bch.BchWallet
import app.wallet10.Wallet

suspend fun FetchTransactionUseCase.fetchFourth(wallet: Wallet): Transaction {
    return bitcoinCashGateway.fetchBch(assetId, (wallet as BchWallet))
}
