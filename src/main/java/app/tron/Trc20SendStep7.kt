/*
 * Broadcasts the receipt's raw transaction through the Tron gateway and returns whatever the
 * gateway gives back.
 */
package app.tron

import app.transfer.TxReceipt

internal class Trc20SendStep7(
    private val useCase: Trc20SendDependencies,
    private val transaction: TxReceipt,
) {

    suspend operator fun invoke() = useCase.tronGateway.broadcastTransaction(rawTx = transaction.rawTx)
}
