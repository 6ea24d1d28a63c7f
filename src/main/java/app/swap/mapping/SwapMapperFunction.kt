package app.swap.mapping

import app.swap.SwapPm
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** Kind 2: a form value priced by the model; a failure comes out as its error value (app.swap.fallback.SwapFallbackFunction drops it). */
class SwapMapperFunction(private val pm: SwapPm, private val kind: Int) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> = when (kind) {
        2 -> pm.quote(value).onErrorReturn { it }
        else -> throw IllegalStateException("SwapMapperFunction kind $kind")
    }
}
