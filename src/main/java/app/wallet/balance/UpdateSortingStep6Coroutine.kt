package app.wallet.balance

import app.renlelix.RenleLixGateway
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the RenleLix gateway to refresh the position at the given index; index is passed unchecked.
 */
class UpdateSortingStep6Coroutine(
    private val useCase: UpdateSortingUseCase,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val renleLixGateway: RenleLixGateway = useCase.renleLixGateway
        renleLixGateway.updateSorting(index)
    }
}
