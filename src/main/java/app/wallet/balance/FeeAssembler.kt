/*
 * Turns a raw fee result into fees for the stored wallet. The result must be a List, or the cast
 * throws.
 */
package app.wallet.balance

import fees.FeeEstimator
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function
import mn.l_2

class FeeAssembler(
    private val request: Wallet,
    private val feeUseCase: FeeEstimator,
) : l_2<Any, Any> {
    override fun apply(fee: Any): Any = feeUseCase.mapToFees(fee as List<*>, request)
}
