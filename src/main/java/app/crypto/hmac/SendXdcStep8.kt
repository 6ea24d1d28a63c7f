/*
 * Broadcasts the receipt's signed raw transaction hex through the use case's RenleLix gateway.
 */
package app.crypto.hmac

import app.transfer.TxReceipt

class SendXdcStep8(
    private val useCase: SendXdcTransactionUseCase,
    private val transaction: TxReceipt
) {
    suspend operator fun invoke() = useCase.renleLixGateway.sendRawTransaction(transaction.rawTx)
}
