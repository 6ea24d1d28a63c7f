package defaults

import io.reactivex.rxjava3.functions.Function

/**
 * A failed request's fallback value; [kind] names the request (1: one wallet's balance list in SwitchFunction1 kind 6,
 * which falls back to an empty list so the zip over all wallets still emits).
 */
class DefaultValueFunction<T>(private val kind: Int) : Function<Throwable, List<T>> {
    override fun apply(error: Throwable): List<T> = emptyList()
}
