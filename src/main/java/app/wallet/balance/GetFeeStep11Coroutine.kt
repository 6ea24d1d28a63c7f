package app.wallet.balance

import app.transactions2.TronGateway
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the Tron gateway's total; the non-null assertion throws if fetchTotal holds no value
 * yet.
 */
class GetFeeStep11Coroutine(
    private val useCase: GetFeeUseCase
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val tronGateway: TronGateway =
            useCase.tronGateway
        val fetchTotal = tronGateway.fetchTotal()
        return fetchTotal.value!!
    }
}
