/*
 * Creates a transaction through the router's historyHandler; a request that is not a
 * RippleSendTransaction makes the cast fail.
 */
package app.text

import ripple.RippleSendTransaction
import app.transfer.BaseTransferCriteria

internal class SendTransferTxThirdStep(
    private val service: CriteriaRouter,
    private val request: BaseTransferCriteria
) {

    suspend operator fun invoke() = with(service) {
        historyHandler.createTransaction(request as RippleSendTransaction)
    }
}
