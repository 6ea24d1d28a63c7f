/*
 * Sends a transfer through the router's pricingHandler; a request that is not a
 * SendTransactionRequest throws ClassCastException.
 */
package app.text

import app.transactions2.SendTransactionRequest
import app.transfer.BaseTransferCriteria

internal class SendTransferTxSecondStep(
    private val service: CriteriaRouter,
    private val request: BaseTransferCriteria
) {

    suspend operator fun invoke() = with(service) {
        pricingHandler.sendTransfer(request as SendTransactionRequest)
    }
}
