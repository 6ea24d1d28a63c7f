/*
 * Pushes a raw transaction string and returns its hash, throwing unless the response is both
 * successful and marked applied.
 */
package app.ripple.data

import wallet.data.DataResponse

class SendRawTxState(private val gateway: RippleDataGateway, private val rawTx: String) {

    suspend operator fun invoke(): String {
        val response = gateway.rippleApi.pushTransaction(DataResponse(rawTx))
        if (response.applied != true || !response.isSuccessful)
            throw Exception("Transaction was not applied")
        val hash = response.txJson?.hash
        return hash!!
    }

}
