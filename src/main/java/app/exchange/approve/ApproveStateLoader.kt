package app.exchange.approve

import kotlinx.coroutines.CoroutineScope

/** The private key of the active account (app.bits.CompositeHandler kind 2). */
class ApproveStateLoader(private val useCase: EthApproveExchangeUseCase) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = useCase.evmGateway.getActiveAccountId()
}
