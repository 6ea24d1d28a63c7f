/*
 * Estimates the fee of a message sent from the gateway's address and returns it as a decimal
 * amount of the asset resolved from null. The source fee parts are summed, scaled and shifted by
 * that asset's decimals. A response not marked ok throws ApiException2 carrying its message.
 */
package app.ton.data

import app.api.ApiException2
import app.model.ton.EstimateFeeBody
import app.ton2.EstimateFeeTxData
import java.math.BigDecimal

internal class EstimateFeeJob(
    private val gateway: TonDataGateway,
    private val request: EstimateFeeTxData,
) {

    suspend fun execute(): BigDecimal {
        val address = gateway.getAddress()
        val resolvedAsset = gateway.resolveWallet(null)
        val data = gateway.balanceService
            .estimateFee(
                EstimateFeeBody(
                    body = request.body,
                    address = address,
                    initCode = request.initCode,
                    initData = request.initData,
                )
            )
        // An ok value of null counts as failure, just like false.
        if (data.ok == true) {
            val result = data.result
            // Missing parts count as 0, for example gas 1000, storage 200, inFwd null and fwd 300
            // sum to 1500.
            val fee = result?.sourceFees?.let { fees ->
                (fees.gasFee ?: 0L) + (fees.storageFee ?: 0L) + (fees.inFwdFee ?: 0L) + (fees.fwdFee
                    ?: 0L)
            } ?: 0L
            // 1.2 is the multiplier used when the response carries no fee scale
            val feeScale = data.feeScale ?: 1.2
            // Continuing the example, 1500 × 1.2 = 1800.0, and with 9 decimals that becomes
            // 0.0000018.
            return BigDecimal.valueOf(fee * feeScale).movePointLeft(resolvedAsset.decimals)
        } else {
            throw ApiException2(null, data.message, null)
        }
    }
}
