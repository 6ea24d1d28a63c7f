package app.erc20.send

import kotlinx.coroutines.CoroutineScope
import evm.transfer.EthCreateTransferTransaction as SendEthereumUseCase

/**
 * Suspend block that loads the private key through the use case's gateway.
 */
fun invokeFirstCoroutine(
    useCase: SendEthereumUseCase,
): suspend CoroutineScope.() -> Any = {
    useCase.gateway.getPrivateKey()
}
