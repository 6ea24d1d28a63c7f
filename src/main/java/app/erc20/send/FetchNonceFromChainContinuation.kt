package app.erc20.send

import kotlinx.coroutines.CoroutineScope
import evm.transfer.Eth20CreateTransferTransaction as SendErc20EthereumTokenUseCase

/**
 * Suspend block that fetches the nonce of an address on the given chain.
 */
class FetchNonceFromChainContinuation(
    private val useCase: SendErc20EthereumTokenUseCase,
    private val chainId: Long?,
    private val address: String?
) : suspend (CoroutineScope) -> Any
{
    override suspend fun invoke(scope: CoroutineScope): Any
    {
        // Throws NullPointerException if either value is null, which happens only when the block
        // runs.
        val chainId = chainId!!
        val address = address!!
        return useCase.ethereumRepository.fetchNonce(chainId, address)
    }
}
