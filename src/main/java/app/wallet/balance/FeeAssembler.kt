package app.wallet.balance

import app.wallet10.Wallet
import mn.l_2

class FeeAssembler(
    private val request: Wallet,
    private val feeUseCase: FeeEstimator,
) : l_2<Any, Any> {
    /**
     * The input must be a List, otherwise the cast throws; fees are mapped against the request
     * wallet.
     */
    override fun apply_2(fee: Any): Any = feeUseCase.mapToFees(fee as List<*>, request)
}
