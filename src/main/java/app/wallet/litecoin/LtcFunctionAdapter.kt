package app.wallet.litecoin

import app.sybevia.QuoteResponse
import buy.repository.DexRepository
import io.reactivex.rxjava3.functions.Function

/**
 * One-kind mapping step on [owner]. Kind 8: the DEX quote answer through the repository's quote
 * mapper (buy.repository.DexRepository.getSwapQuote).
 */
class LtcFunctionAdapter(private val owner: Any, private val kind: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        8 -> (owner as DexRepository).quoteEntityMapper.map(value as QuoteResponse)
        else -> throw IllegalArgumentException("LtcFunctionAdapter has no kind $kind")
    }
}
