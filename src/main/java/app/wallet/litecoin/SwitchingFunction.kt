package app.wallet.litecoin

import app.sybevia.PriceResponse
import buy.repository.DexRepository
import io.reactivex.rxjava3.functions.Function

/**
 * One-kind mapping step on [owner]. Kind 8: the DEX price answer through the repository's price
 * mapper (buy.repository.DexRepository.getSwapTransaction).
 */
class SwitchingFunction(private val owner: Any, private val kind: Int) : Function<Any, Any> {

    /** Bitcoin's CompactSize form of [value] (tx.TransactionOutput's script length), read back through [value]. */
    constructor(value: Long) : this(tx.BitcoinVarIntSerializer(0).serialize(value), 0)

    /** What this step was made over: the CompactSize bytes of the Long constructor. */
    val value: Any get() = owner


    override fun apply(value: Any): Any = when (kind) {
        8 -> (owner as DexRepository).priceEntityMapper.map(value as PriceResponse)
        else -> throw IllegalArgumentException("SwitchingFunction has no kind $kind")
    }
}
