package app.wallet.balance

import fees.FeeEstimator
import fees.getFeeEstimationInvokeContract

/**
 * Exposes the Tron gateway's energy price for contract calls as a suspend call on a fee estimator.
 */
class GetFeeInvokeContinuation(
    private val useCase: FeeEstimator
) {
    suspend operator fun invoke(): Any? {
        return useCase.tronGateway.getFeeEstimationInvokeContract()
    }
}
