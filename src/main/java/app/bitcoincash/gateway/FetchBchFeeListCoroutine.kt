/*
 * Fetches fee entries from the API, keeps the valid ones and maps each to a BchFee, with unknown
 * level ids falling back to CUSTOM.
 */
package app.bitcoincash.gateway

import app.bch.BchFee
import app.chain.FeeLevel

class FetchBchFeeListCoroutine(
    private val gateway: BitcoinCashDataGateway
) {
    suspend fun execute(): List<BchFee> {
        return gateway.api.getFees().filter {
            it.isValid
        }.map {
            BchFee(
                level = FeeLevel.byId[it.level!!] ?: FeeLevel.CUSTOM,
                feePerByte = it.feePerByte!!.toInt()
            )
        }
    }
}
