package app.ripple.usecase

import kotlinx.coroutines.CoroutineScope
import java.math.BigInteger

/** The base reserve an XRP account must keep, in drops, as the network's fee state gives it (app.text.CriteriaRouter). */
class RippleReserveRequest(private val useCase: RippleTransferTransactionUseCase) : suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger =
        useCase.rippleGateway.getFee(null).value?.reserveBaseXrp ?: throw IllegalStateException("No XRP fee state")
}
