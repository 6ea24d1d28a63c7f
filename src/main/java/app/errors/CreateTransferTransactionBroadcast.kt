/*
 * Broadcasts the receipt's raw transaction through the use case's gateway, passing null as the
 * second argument.
 */
package app.errors

import app.transfer.TxReceipt

class CreateTransferTransactionBroadcast(
    private val useCase: LtcCreateTransferTransaction,
    private val request: TxReceipt,
) {
    suspend operator fun invoke() = useCase.litecoinGateway.broadcastTransaction(request.rawTx, null)
}
