/*
 * Passes a List through unchanged; any other input throws ClassCastException.
 */
package app.wallet.balance

import io.reactivex.rxjava3.functions.Function

object ListIdentityMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return t as List<*>
    }
}
