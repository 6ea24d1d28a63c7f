/*
 * Suspends on the use case's TON fee estimate and returns it unchanged.
 */
package app.wallet.balance

class GetFeeCoroutine2(private val useCase: GetFeeUseCase) {
  suspend operator fun invoke() = useCase.estimateTonFeeUseCase.estimate()
}
