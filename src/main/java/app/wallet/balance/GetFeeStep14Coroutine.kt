package app.wallet.balance

import app.transactions2.TronGateway
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that returns whatever the Tron gateway reports from fetchFee, as an untyped
 * result.
 */
class GetFeeStep14Coroutine(
    private val useCase: GetFeeUseCase
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val tronGateway: TronGateway =
            useCase.tronGateway
        val fetchFee = tronGateway.fetchFee()
        return fetchFee
    }
}
