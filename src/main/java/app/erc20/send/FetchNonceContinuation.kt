package app.erc20.send

import kotlinx.coroutines.CoroutineScope
import evm.transfer.Eth20CreateTransferTransaction as SendErc20EthereumTokenUseCase

/**
 * Suspend block of the nonce lookup that queries the Ethereum repository.
 */
class FetchNonceContinuation(private val useCase: SendErc20EthereumTokenUseCase) : suspend (CoroutineScope) -> Any?
{
    /**
     * Despite its name, this block fetches the chain id rather than a nonce.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = useCase.ethereumRepository.fetchChainId()
}
