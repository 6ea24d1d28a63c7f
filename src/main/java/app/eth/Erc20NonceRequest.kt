package app.eth

import kotlinx.coroutines.CoroutineScope

/** The sender's address, which the ERC-20 send's signed transaction is built from (app.text.CriteriaRouter). */
class Erc20NonceRequest(private val useCase: Erc20CreateTransferTransaction) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = useCase.evmGateway.getAddress()
}
