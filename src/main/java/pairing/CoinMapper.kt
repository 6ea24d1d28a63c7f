package pairing

import coin.Coin
import io.reactivex.rxjava3.functions.Function

/** Pairs a value with the coin it was loaded for (kind 12: a coin's history in app.wallet5.WalletHelper kind 7). */
class CoinMapper(private val coin: Coin, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = Pair(coin, value)
}
