/*
 * Broadcasts the receipt's raw transaction through the modern gateway, with null as second
 * argument.
 */
package currency3

import app.transfer.TxReceipt

internal class BtcCreateTransferLookupStep(
    private val useCase: BtcCreateTransferTransaction,
    private val request: TxReceipt,
) {
    suspend operator fun invoke() = useCase.bitcoinModernGateway.sendTransaction(request.rawTx, null)
}
