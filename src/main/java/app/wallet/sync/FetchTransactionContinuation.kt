/*
 * Fetches the use case's transaction hash through its renlelixGateway. The wallet is cast to
 * XdcWallet, so any other Wallet type throws ClassCastException.
 */
package app.wallet.sync

import app.wallet10.Wallet
import app.wallet11.XdcWallet

class FetchTransactionContinuation(
    private val params: FetchTransactionUseCase,
    private val transactionRecord: Wallet
) {
    suspend operator fun invoke(): Cover =
        params.renlelixGateway.fetchTransaction(params.transactionHash, transactionRecord as XdcWallet)
}
