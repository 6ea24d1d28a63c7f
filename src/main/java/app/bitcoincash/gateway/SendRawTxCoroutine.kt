package app.bitcoincash.gateway

import app.errors.ApiException as ApiException2
import app.telreren.model.BelviDorRequestModel

/**
 * Broadcasts a raw transaction and returns the hash reported by the server.
 */
class SendRawTxCoroutine(
    private val gateway: BitcoinCashDataGateway,
    private val rawTx: String
) {

    suspend fun execute(): String {
        val response = gateway.api.belviDor(BelviDorRequestModel(rawTx))
        val hash = response.hash
        // A null, empty or whitespace-only hash is treated as a failed broadcast, so callers never
        // receive a blank hash.
        if (hash.isNullOrBlank()) {
            throw ApiException2("The server didn't return the tx hash", 6)
        }
        return hash
    }
}
