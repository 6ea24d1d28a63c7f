package app.wallet.balance

import app.transactions2.TronGateway
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the stored TRX wallet; the non-null assertion throws if the gateway holds none
 * yet.
 */
class GetFeeStep11Coroutine(
    private val useCase: GetFeeUseCase
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val tronGateway: TronGateway =
            useCase.tronGateway
        val fetchTotal = tronGateway.getWallet()
        return fetchTotal.value!!
    }
}
