/*
 * Submits a raw transaction through the gateway's API and returns the hash it reports.
 */
package app.litecoin.data

import app.errors.ApiException as ApiException2
import ltc.model.LtcBelviDorRequestModel as BelviDorRequest

suspend fun LtcDataGateway.sendRawTx(nativeTx: String): String {
    val request = BelviDorRequest(nativeTx)
    val response = api.belviDor(request)
    val hash = response.hash
    // An empty, whitespace-only or null hash, or isEmpty being false, throws ApiException code 6
    // with the response message.
    if (response.isEmpty && hash != null && !hash.isBlank()) {
        return hash
    } else {
        throw ApiException2(response.message, 6)
    }
}
