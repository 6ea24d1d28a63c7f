package app.wallet.balance

import fees.FeeEstimator

/**
 * Exposes loading the Tron gateway as a suspend call on a fee estimator.
 */
class GetFeeInvokeContinuation(
    private val useCase: FeeEstimator
) {
    suspend operator fun invoke(): Any? {
        return useCase.tronGateway.load()
    }
}
