/*
 * Asks the use case's gateway for current fee rates and returns them as is.
 */
package bch

public final class BchFeeEstimateCoroutine (private val useCase: SendBchTransactionUseCase) {
    suspend operator fun invoke (): Any? {
        return useCase.bitcoinCashGateway.getFeeRates()
    }
}
