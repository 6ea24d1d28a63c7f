/*
 * Merges the raw request with the three values zipped by DecodeParamsMapper into
 * DecodedEthTransactionParams. A field supplied in the request wins. Otherwise the gas price falls
 * back to the estimate's gasLimit field, the nonce to the first zipped value and the gas limit to
 * the second.
 */
package app.walletconnect.decode

import app.transaction3.FeeEstimate
import common.Optional
import io.reactivex.rxjava3.functions.Function3
import java.math.BigInteger
import numbers.parseBigInteger

class TransactionParamsBuilder(private val params: RawEthTransactionParams, private val data: String?, private val value: BigInteger, private val from: String?, private val to: String?) : Function3<Optional<BigInteger>, Long, FeeEstimate, DecodedEthTransactionParams> {
    override fun apply(nonce: Optional<BigInteger>, gasLimit: Long, gasData: FeeEstimate): DecodedEthTransactionParams {
        val gasPrice = params.gasPrice?.parseBigInteger() ?: gasData.gasLimit
        val parsedNonce = params.nonce?.parseBigInteger() ?: nonce.value
        val gasLimitParsed = params.gasLimit?.parseBigInteger() ?: gasLimit.toBigInteger()
        var maxPriorityFeePerGas: BigInteger? = null
        var maxFeePerGas: BigInteger? = null

        // Fee-market fields are set only when the estimate's baseFee and nonce fields are both
        // nonzero. For example, baseFee 30 and nonce 2 give maxFeePerGas 32 and
        // maxPriorityFeePerGas 2, unless the request supplies its own values.
        if (gasData.baseFee != BigInteger.ZERO && gasData.nonce != BigInteger.ZERO) {
            maxFeePerGas = params.maxFeePerGas?.parseBigInteger() ?: gasData.baseFee!! + gasData.nonce!!
            maxPriorityFeePerGas = params.maxPriorityFeePerGas?.parseBigInteger() ?: gasData.nonce
        }

        // from and to must be present or !! throws; a null data becomes an empty string.
        return DecodedEthTransactionParams(
            from = from!!,
            to = to!!,
            data = data.orEmpty(),
            nonce = parsedNonce,
            gasPrice = gasPrice,
            gasLimit = gasLimitParsed,
            value = value,
            maxPriorityFeePerGas = maxPriorityFeePerGas,
            maxFeePerGas = maxFeePerGas
        )
    }

}
