/*
 * Sends the receipt's raw transaction through the use case's Bitcoin Cash gateway and returns the
 * gateway's string.
 */
package app.bitcoincash.fee

import app.transfer.TxReceipt

class BchTransferSuspendLambda(
    val useCase: BchCreateTransferTransaction,
    val request: TxReceipt
) {

    suspend fun invokeSuspend(): String {
        // Passes only the receipt's raw transaction.
        return useCase.bitcoinCashGateway.sendRawTransaction(request.rawTx)
    }
}
