package app.erc20.send

import kotlinx.coroutines.CoroutineScope
import evm.transfer.EthCreateTransferTransaction as SendEthereumUseCase

/**
 * Suspend block that reads the chain id through the use case's gateway.
 */
fun fetchNonceCoroutine(
    useCase: SendEthereumUseCase,
): suspend CoroutineScope.() -> Any = {
    useCase.gateway.getChainId()
}
