package app.eth

import evm.transfer.EthCreateTransferTransaction
import kotlinx.coroutines.CoroutineScope

/** The sender's address, which the EVM coin send's signed transaction is built from (app.text.CriteriaRouter). */
class EthNonceRequest(private val useCase: EthCreateTransferTransaction) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = useCase.evmGateway.getAddress()
}
