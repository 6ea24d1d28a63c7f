/*
 * Suspending step that broadcasts the receipt's rawTx through the owner's gateway and returns the
 * gateway's string result.
 */
package app.ton2

import app.transfer.TxReceipt

class JettonTransferSendContinuation(
    private val owner: CreateJettonTransferTransaction,
    private val transaction: TxReceipt,
) {
    suspend operator fun invoke(): String =
        owner.tonGateway.sendTransaction(transaction.rawTx, null)
}
