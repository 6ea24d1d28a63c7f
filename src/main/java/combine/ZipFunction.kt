package combine

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Zips two current values for [owner], chosen by [kind]: kind 2 (app.wallet5.WalletHelper kind 6, a transfer's
 * repository) pairs its state with its local change, the state a send starts from.
 */
class ZipFunction(private val owner: Any?, private val kind: Int) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any = Pair(first, second)
}
