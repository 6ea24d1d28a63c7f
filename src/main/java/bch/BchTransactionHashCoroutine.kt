/*
 * Passes the receipt's raw transaction to the gateway's send call and returns the result without
 * conversion.
 */
package bch

import app.transfer.TxReceipt

public final class BchTransactionHashCoroutine (private val useCase: SendBchTransactionUseCase, private val transaction: TxReceipt) {
    suspend operator fun invoke (): Any? {
        // Broadcasts the raw transaction.
        return useCase.bitcoinCashGateway.sendRawTransaction(transaction.rawTx)
    }
}
