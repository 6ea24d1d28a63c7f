package app.swap.fallback

import app.swap.SwapPm
import io.reactivex.rxjava3.functions.Predicate

/** Kind 4: a failed pricing is not shown, the model keeps its last state. */
class SwapFallbackFunction(private val pm: SwapPm, private val kind: Int) : Predicate<Any> {
    override fun test(value: Any): Boolean = when (kind) {
        4 -> value !is Throwable
        else -> throw IllegalStateException("SwapFallbackFunction kind $kind")
    }
}
