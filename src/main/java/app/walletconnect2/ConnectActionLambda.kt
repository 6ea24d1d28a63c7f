package app.walletconnect2

import buy.repository.ExchangeRepository
import kotlinx.coroutines.rx3.await

/**
 * A suspending loader whose work is selected by [kind]; [owner] is the object it loads for.
 * Kind 1 is buy.repository.ExchangeRepository's asset cache loader: the exchange's assets split by provider.
 */
class ConnectActionLambda<P, T>(private val owner: Any, private val kind: Int) : suspend (P) -> T {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(key: P): T = when (kind) {
        // The key only names the cache entry; every key loads the same lists.
        1 -> (owner as ExchangeRepository).loadExchangeAssets().await()
        else -> throw IllegalArgumentException("kind $kind")
    } as T
}
