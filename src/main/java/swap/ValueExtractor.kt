/*
 * Reads the price out of a present exchange result. An empty Optional makes the non-null assertion
 * throw NullPointerException.
 */
package swap

import common.Optional
import io.reactivex.rxjava3.functions.Function
import rates.ExchangeResult

object ValueExtractor : Function<Optional<ExchangeResult>, Any> {
    override fun apply(it: Optional<ExchangeResult>): Any {
        return it.value!!.price
    }
}
