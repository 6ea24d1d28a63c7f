/*
 * Casts its input to a list and returns whether it has elements.
 */
package app.wallet.ada

import io.reactivex.rxjava3.functions.Function

internal object NonEmptyListPredicate : Function<Any, Any> {
    override fun apply(param: Any): Any {
        return (param as List<*>).isNotEmpty()
    }
}
