package app.erc20.send

import kotlinx.coroutines.CoroutineScope
import evm.transfer.EthCreateTransferTransaction as SendEthereumUseCase

/**
 * Suspend block that requests the account nonce for the given chain and address.
 */
fun fetchNonceRemoteCoroutine(
    useCase: SendEthereumUseCase,
    chainId: Long?,
    address: String?,
): suspend CoroutineScope.() -> Any = {
    useCase.gateway.getNonce(chainId!!, address!!)
}
