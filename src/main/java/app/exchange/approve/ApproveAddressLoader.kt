package app.exchange.approve

import kotlinx.coroutines.CoroutineScope

/** The active address, [addressFrom] when none is stored (app.bits.CompositeHandler kind 2). */
class ApproveAddressLoader(
    private val useCase: EthApproveExchangeUseCase,
    private val addressFrom: String
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any =
        (useCase.evmGateway.getActiveWalletId() as String?) ?: addressFrom
}
