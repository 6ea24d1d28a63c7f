/*
 * Ignores its argument and returns a Single that emits the stored transaction result.
 */
package app.exchange

import app.transfer.Transaction
import common.EvmResult
import functions.Function
import io.reactivex.rxjava3.core.Single

class JustProvider<T, R>(
    private val source: EvmResult<Transaction>
) : Function<Any, Any> {

    override fun apply(arg: Any): Any {
        return Single.just(source)
    }
}
