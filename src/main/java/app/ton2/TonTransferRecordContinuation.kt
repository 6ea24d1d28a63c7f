/*
 * Broadcasts the receipt's rawTx through the gateway; execute stores the returned string as
 * txHash.
 */
package app.ton2

import app.transfer.TxReceipt

class TonTransferRecordContinuation(
    private val owner: CreateTonTransferTransaction,
    private val transaction: TxReceipt,
) {
    suspend operator fun invoke(): String =
        owner.tonGateway.sendTransaction(transaction.rawTx, null)
}
