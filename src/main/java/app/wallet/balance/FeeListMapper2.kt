package app.wallet.balance

import fees.FeeEstimator
import app.ada.FixedFeeOption
import io.reactivex.rxjava3.functions.Function

class FeeListMapper2(
    private val feeUseCase: FeeEstimator,
    private val fallbackFee: FixedFeeOption?,
) : Function<Any, Any> {
    /**
     * Throws if no fallback fee was given or the input is not a List.
     */
    override fun apply(fees: Any): Any = feeUseCase.mapToFees(fees as List<*>, fallbackFee!!)
}
