/*
 * Coroutine body that saves a TRC-20 token's position, keyed by its contract address, through the
 * use case's Tron gateway.
 */
package app.wallet.balance

import app.transactions2.Trc20Token
import app.transactions2.TronGateway
import kotlinx.coroutines.CoroutineScope

class UpdateSortingStep7Coroutine(
    private val useCase: UpdateSortingUseCase,
    private val position: Int,
    private val account: Trc20Token
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tronGateway: TronGateway = useCase.tronGateway
        // The position is not range-checked.
        tronGateway.saveTokenIndex(position, account.contractAddress)
    }
}
