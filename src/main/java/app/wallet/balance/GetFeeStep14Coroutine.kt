package app.wallet.balance

import tron.data.TronDataGateway as TronGateway
import fees.getPriceOfBandwidth
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that returns whatever the Tron gateway reports as the bandwidth price, as an untyped
 * result.
 */
class GetFeeStep14Coroutine(
    private val useCase: GetFeeUseCase
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val tronGateway: TronGateway =
            useCase.tronGateway
        val fetchFee = tronGateway.getPriceOfBandwidth()
        return fetchFee
    }
}
