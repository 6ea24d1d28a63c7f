package app.wallet.litecoin

import app.sybevia.PriceResponse
import buy.repository.DexRepository
import io.reactivex.rxjava3.functions.Function

/**
 * One-kind mapping step on [owner]. Kind 8: the DEX price answer through the repository's price
 * mapper (buy.repository.DexRepository.getSwapTransaction).
 */
class SwitchingFunction(private val owner: Any, private val kind: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        8 -> (owner as DexRepository).priceEntityMapper.map(value as PriceResponse)
        else -> throw IllegalArgumentException("SwitchingFunction has no kind $kind")
    }
}
