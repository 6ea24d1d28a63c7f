package app.exchange.approve

import app.transaction3.EthereumTxReceipt
import app.transaction3.EvmWallet
import kotlinx.coroutines.CoroutineScope
import result.EvmResult

/** The broadcast of the signed approve ([ApproveCoroutine6]) as the block app.bits.CompositeHandler (kind 3) runs; the transaction hash. */
class ApproveSendStep(
    private val useCase: EthApproveExchangeUseCase,
    private val transaction: EthereumTxReceipt,
    private val wallet: EvmResult<*>
) : suspend (CoroutineScope) -> Any {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any =
        ApproveCoroutine6(useCase, transaction, wallet as EvmResult<EvmWallet>)()
}
