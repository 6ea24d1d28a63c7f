package app.wallet.balance

import app.ada.FixedFeeOption
import mn.l_2

class FeeListMapper2(
    private val feeUseCase: FeeEstimator,
    private val fallbackFee: FixedFeeOption?,
) : l_2<Any, Any> {
    /**
     * Throws if no fallback fee was given or the input is not a List.
     */
    override fun apply_2(fees: Any): Any = feeUseCase.mapToFees(fees as List<*>, fallbackFee!!)
}
