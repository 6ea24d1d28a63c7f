package app.bundle

import app.network2.Ignored
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps any value, keeping it in an Ignored container.
 */
object WrapValue: Function<Any, Ignored<*>> {
    override fun apply(it: Any) = Ignored(it)
}
