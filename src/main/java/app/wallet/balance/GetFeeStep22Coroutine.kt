/*
 * Returns the Ripple gateway's fee, requested with a null argument.
 */
package app.wallet.balance

class GetFeeStep22Coroutine(private val useCase: GetFeeUseCase) {
  suspend operator fun invoke() = useCase.rippleGateway.getFee(null)
}
