package app.analytics

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Steps after which the item ([target]) goes on, as the error fallbacks beside them give it, by [kind]
 * (app.exchange.ui.WalletFlowMapper): kind 14, the wallet once its balance was loaded and handed on, as a Single (its
 * flatMap step); kind 17, the order once it was quoted.
 */
class AnalyticsFunctions(private val target: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        14 -> Single.just(target)
        17 -> target
        else -> throw IllegalStateException("AnalyticsFunctions has no step of kind $kind")
    }
}
