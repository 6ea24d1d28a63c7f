/*
 * Broadcasts a raw transaction and returns its hash. A failed result, or a result without a hash,
 * throws ApiException carrying the result's error.
 */
package app.bitcoin.gateway

import errors.ApiException
import app.wallet.dto.RawDataRequest

class SendRawTxAction(val gateway: BitcoinDataGateway, val rawTx: String) {
    suspend operator fun invoke(): String? {
        val result = gateway.config.pushTransaction(RawDataRequest(rawTx))

        return if (result.isSuccess() && result.hash != null) {
            result.hash
        } else { throw ApiException(
            result.getError(),
        ) }
    }
}
