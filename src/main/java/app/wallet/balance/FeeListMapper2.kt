/*
 * Turns a raw fee list into fees using the fallback fixed option. That option must be non-null, or
 * apply throws.
 */
package app.wallet.balance

import fees.FeeEstimator
import app.ada.FixedFeeOption
import io.reactivex.rxjava3.functions.Function
import mn.l_2

class FeeListMapper2(
    private val feeUseCase: FeeEstimator,
    private val fallbackFee: FixedFeeOption?,
) : l_2<Any, Any> {
    override fun apply(fees: Any): Any = feeUseCase.mapToFees(fees as List<*>, fallbackFee!!)
}
