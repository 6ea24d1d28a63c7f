/*
 * Broadcasts the receipt's raw transaction through the Tron gateway and returns whatever the
 * gateway gives back.
 */
package app.tron

import app.transfer.TxReceipt

internal class TronSendStep6(
    private val useCase: TronSendDependencies,
    private val transaction: TxReceipt,
) {

    suspend operator fun invoke() = useCase.tronGateway.broadcastTransaction(rawTx = transaction.rawTx)
}
