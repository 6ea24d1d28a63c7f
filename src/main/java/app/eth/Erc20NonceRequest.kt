package app.eth

import kotlinx.coroutines.CoroutineScope

/** The ERC-20 send's first step (app.text.CriteriaRouter): the sender's address, whose nonce the build step reads with the key. */
class Erc20NonceRequest(
    private val useCase: Erc20CreateTransferTransaction,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = useCase.evmGateway.getAddress()
}
