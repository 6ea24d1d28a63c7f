/*
 * Suspending callable returning the fee rates from the fee use case's bitcoinCashGateway.
 */
package app.wallet.balance

class FeeInvokeCoroutine(
    private val feeUseCase: GetFeeUseCase,
) {
    suspend operator fun invoke() = feeUseCase.bitcoinCashGateway.let { it.getFeeRates() }
}
