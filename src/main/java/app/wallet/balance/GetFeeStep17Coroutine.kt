package app.wallet.balance

import ripple.RippleGateway as FeeRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the Ripple gateway for its fee with no parameters; the non-null assertion throws if the result holds no value.
 */
class GetFeeStep17Coroutine(
    private val useCase: GetFeeUseCase
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val feeRepository: FeeRepository =
            useCase.rippleGateway
        val fetchFee = feeRepository.getFee(null)
        return fetchFee.value!!
    }
}
