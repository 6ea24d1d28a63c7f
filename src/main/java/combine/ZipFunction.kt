package combine

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Zips two current values for [owner], chosen by [kind]: kind 2 (app.wallet5.WalletHelper kind 6) pairs the transfer
 * repository's state with its local change; flow.Step sends that pair through the repository. [owner], the repository,
 * is not read here: no caller shows what it builds from the two values.
 */
class ZipFunction(private val owner: Any?, private val kind: Int) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any = Pair(first, second)
}
