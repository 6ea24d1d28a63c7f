package app.analytics

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Steps that pair an item with the value loaded for it, by [kind] (app.exchange.ui.WalletFlowMapper): kind 14, the
 * wallet ([target]) with its balance, as a Single (its flatMap step); kind 17, the order ([target]) with its quote.
 */
class AnalyticsFunctions(private val target: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        14 -> Single.just(target to value)
        17 -> target to value
        else -> throw IllegalStateException("AnalyticsFunctions has no step of kind $kind")
    }
}
