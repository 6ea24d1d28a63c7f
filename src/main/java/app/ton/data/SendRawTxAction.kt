/*
 * Submits a raw transaction string to the balance service and returns the hash it reports.
 */
package app.ton.data

import app.api.ApiException2
import app.model.ton.SendTxBody

class SendRawTxAction(
    private val gateway: TonDataGateway,
    private val rawTx: String
) {
    suspend fun execute(): TxHash? {
        val response = gateway.balanceService.sendHexReturnHash(SendTxBody(rawTx))
        // Any other response, including a null ok or a missing hash, throws ApiException2 carrying
        // the response's error.
        return if (response.ok == true && response.result?.hash != null) {
            response.result.hash
        } else {
            throw ApiException2(null, response.error, null)
        }
    }
}
