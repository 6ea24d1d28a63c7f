/*
 * Wraps any value in CallResult.CallSuccess; wrapAsSingleResult maps successes with it.
 */
package app.bundle

import app.network2.CallResult
import io.reactivex.rxjava3.functions.Function

object WrapSuccess: Function<Any, CallResult<*>> {
    override fun apply(it: Any) = CallResult.CallSuccess(it)
}
