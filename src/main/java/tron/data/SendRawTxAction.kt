/*
 * Broadcasts a raw transaction through the proxy API and returns its txid. It throws ApiException2
 * unless the txid is non-empty and the response has no error code or message.
 */
package tron.data

import app.api.ApiException2
import app.proxy.api.TronBroadcastRequest as BelviDorRequest

class SendRawTxAction(
    private val gateway: TronDataGateway,
    private val rawTx: String
) {
    suspend fun execute(): String {
        val res = gateway.proxyApi.createTransaction(request = BelviDorRequest(rawTx))

        val finalHash = res.txid

        return if (finalHash != null &&
            finalHash.isNotEmpty() && res.errorCode == null &&
            res.message == null
        ) {
            finalHash
        } else {
            throw ApiException2(null, "fail", null)
        }
    }
}
