package app.eth

import evm.transfer.EthCreateTransferTransaction
import kotlinx.coroutines.CoroutineScope

/** The Ethereum send's first step (app.text.CriteriaRouter): the sender's address, whose nonce the build step reads with the gas values. */
class EthNonceRequest(
    private val useCase: EthCreateTransferTransaction,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = useCase.evmGateway.getAddress()
}
