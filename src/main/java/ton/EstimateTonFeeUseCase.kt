package ton

import java.math.BigDecimal

/**
 * The network fee of a Toncoin transfer from the stored TON wallet, in TON. The first commit's app.ton2.JettonFeeEstimator
 * (the send graph's SendDependencyProvider kind 2 builds it over the TON gateway and lite client) is this use case: its
 * estimate() asks the node what the wallet's signed one-nanoton transfer to itself would be charged.
 */
abstract class EstimateTonFeeUseCase {
    abstract suspend fun estimate(): Any?

    suspend operator fun invoke(): BigDecimal = estimate() as BigDecimal
}
