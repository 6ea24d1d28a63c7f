/*
 * Sends a token transfer through the router's marketHandler; a request that is not a
 * TronSendRequest makes the cast throw.
 */
package app.text

import app.transactions2.TronSendRequest
import app.transfer.BaseTransferCriteria

internal class SendTransferTxFirstStep(
    private val service: CriteriaRouter,
    private val request: BaseTransferCriteria
) {

    suspend operator fun invoke() = with(service) {
        marketHandler.sendTokenTransfer(request as TronSendRequest)
    }
}
