/*
 * Maps any throwable to the fixed order transaction given at construction.
 */
package actions

import app.buy.model.CreateOrderTx
import io.reactivex.rxjava3.functions.Function

internal class FallbackOnError(private val fallback: CreateOrderTx) : Function<Throwable, CreateOrderTx> {
    override fun apply(error: Throwable) = fallback
}
