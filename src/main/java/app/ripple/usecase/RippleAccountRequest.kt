package app.ripple.usecase

import kotlinx.coroutines.CoroutineScope
import ripple.RippleSendTransaction

/** The XRP send's account step (app.text.CriteriaRouter): the sending account's address. */
class RippleAccountRequest(
    private val useCase: RippleTransferTransactionUseCase,
    private val criteria: RippleSendTransaction,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = useCase.gateway.getAddress()
}
