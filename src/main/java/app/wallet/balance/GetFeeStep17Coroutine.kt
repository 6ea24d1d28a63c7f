package app.wallet.balance

import app.storage.FeeRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Calls fetchFee with null; the non-null assertion throws if the result holds no value.
 */
class GetFeeStep17Coroutine(
    private val useCase: GetFeeUseCase
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val feeRepository: FeeRepository =
            useCase.feeRepository
        val fetchFee = feeRepository.fetchFee(null)
        return fetchFee.value!!
    }
}
