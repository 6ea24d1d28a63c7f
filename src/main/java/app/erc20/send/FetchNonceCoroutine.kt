package app.erc20.send

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that reads the chain id through the use case's gateway.
 */
fun fetchNonceCoroutine(
    useCase: SendEthereumUseCase,
): suspend CoroutineScope.() -> Any = {
    useCase.gateway.getChainId()
}
