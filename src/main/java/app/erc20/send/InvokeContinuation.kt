package app.erc20.send

import kotlinx.coroutines.CoroutineScope
import evm.transfer.Eth20CreateTransferTransaction as SendErc20EthereumTokenUseCase

/**
 * Suspend block run when the use case is invoked.
 */
class InvokeContinuation(private val useCase: SendErc20EthereumTokenUseCase) : suspend (CoroutineScope) -> Any?
{
    /**
     * The lookup runs each time the block is invoked; nothing is cached.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = useCase.ethereumRepository.fetchSendData()
}
