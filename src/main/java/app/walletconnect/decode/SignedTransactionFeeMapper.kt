/*
 * Attaches a fee estimate in ether to an already signed transaction and returns it in the response
 * with the chain id. The estimate uses maxFeePerGas plus the priority fee when the first is set,
 * and gasPrice otherwise.
 */
package app.walletconnect.decode

import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import java.math.BigInteger

class SignedTransactionFeeMapper(
    private val params: DecodedEthTransactionParams,
    private val chainId: Long
) : Function<String, WalletConnectResponse.SendTransactionResponse> {

    override fun apply(signedTransaction: String): WalletConnectResponse.SendTransactionResponse {
        val maxFeePerGas = params.maxFeePerGas
        val maxPriorityFee = params.maxPriorityFeePerGas
        val maxGasPriceWithBuffer = if (maxFeePerGas != null) {
            maxFeePerGas.add(maxPriorityFee ?: BigInteger.ZERO)
        } else null

        var fee: BigDecimal? = null
        val feeGasPriceDec = maxGasPriceWithBuffer ?: params.gasPrice
        if (feeGasPriceDec != null) {
            val feeWei = feeGasPriceDec.multiply(params.gasLimit)
            if (feeWei != null) {
                // Converts wei to ether. With maxFeePerGas 30e9, priority 2e9 and gasLimit 21000,
                // the fee is 32e9 × 21000 = 6.72e14 wei, which scales to 0.000672.
                fee = BigDecimal(feeWei).scaleByPowerOfTen(-18)
            }
        }

        return WalletConnectResponse.SendTransactionResponse(signedTransaction, fee, chainId)
    }
}
