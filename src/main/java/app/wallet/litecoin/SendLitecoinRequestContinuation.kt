/*
 * Broadcasts the receipt's raw transaction through the Litecoin gateway, suspending until the
 * gateway returns a string.
 */
package app.wallet.litecoin

import app.transfer.TxReceipt

class SendLitecoinRequestContinuation(
    private val useCase: LitecoinSendContext,
    private val receipt: TxReceipt,
) {

    suspend operator fun invoke(): String {
        return useCase.litecoinGateway.broadcastTransaction(receipt.rawTx, null)
    }
}
