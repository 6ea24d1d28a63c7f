/*
 * Maps each balance result to a fee result. A success has its value passed, with min and max, to
 * calculateGasFee on the estimator's calculator, and a failure is rewrapped with the same error,
 * so failures reach subscribers as values rather than as Rx errors.
 */
package exchange.provider

import io.reactivex.rxjava3.functions.Function
import result.EvmResult
import java.math.BigDecimal

class WalletAmountMapper(
    private val ethCalculator: EthFeeEstimator,
    private val min: BigDecimal,
    private val max: BigDecimal
) : Function<EvmResult<Any>, EvmResult<Any>> {

    override fun apply(wallet: EvmResult<Any>): EvmResult<Any> {
        return when (wallet) {
            is EvmResult.EvmSuccess -> EvmResult.EvmSuccess(
                value = ethCalculator.ethCalculator.calculateGasFee(wallet.value, min, max)
            )

            is EvmResult.EvmFailure -> EvmResult.EvmFailure(
                error = wallet.error
            )

        }
    }
}
