/*
 * Coroutine body that stores the given position for an ERC-20 token through the use case's EVM
 * data gateway.
 */
package app.wallet.balance

import app.evm.data.EvmDataGateway as LocalTransactionStore
import app.transaction3.EvmErc20Token
import kotlinx.coroutines.CoroutineScope

class UpdateSortingStep4Coroutine(
    private val useCase: UpdateSortingUseCase,
    private val position: Int,
    private val wallet: EvmErc20Token
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val localTransactionStore: LocalTransactionStore = useCase.localTransactionStore
        // The position is passed on as given, with no range check.
        localTransactionStore.updateWalletPosition(position, wallet)
    }
}
