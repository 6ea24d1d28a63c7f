/*
 * Asks the proxy API for a gas estimate on one chain and returns the larger of the two estimates
 * it reports.
 */
package app.evm.data

import app.evm.request.EstimateGasRequest
import java.math.BigInteger

class EstimateGasCoroutine(
    private val gateway: EvmDataGateway,
    private val chainId: Long,
    private val from: String,
    private val value: BigInteger?,
    private val data: String
) {

    suspend operator fun invoke(): Long {
        val coinInfo = gateway.loadCoinInfo(chainId).value!!
        val address = gateway.getAddress()
        // The amount is sent as a base-10 string, and a null amount stays null.
        val valueText = value?.toString(10)
        val request = EstimateGasRequest(from, valueText, data, addressFrom = address)
        val response = gateway.proxyApi.getFees(coinInfo.id, request).body()
        val estimated = response?.estimateGas?.toLongOrNull() ?: 0L
        val last = response?.lastEstimateGas?.toLongOrNull() ?: 0L
        // A missing or unparsable estimate counts as 0; "21000" and "25000" give 25000, and a null
        // body gives 0.
        return maxOf(estimated, last)
    }
}
