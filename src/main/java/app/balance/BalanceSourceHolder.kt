package app.balance

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

/**
 * A holder of a balance stream, as ui.tron.resources.DelegatingSupplier kind 3 reads it: the first value of [source]'s
 * stream, passed through [Filter]. The first commit names the holder, its source and the filter and holds no file of them;
 * no line builds kind 3.
 */
class BalanceSourceHolder(@JvmField val source: Source) {

    /** The stream of balances. */
    fun interface Source {
        fun observe(): Flowable<Any>
    }

    /** The step the first value passes; the first commit gives no body, so the value goes on as it came. */
    object Filter : Function<Any, Any> {
        override fun apply(value: Any): Any = value
    }
}
