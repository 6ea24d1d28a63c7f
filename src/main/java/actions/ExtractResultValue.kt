/*
 * Maps a created order transaction to its redirect URL string.
 */
package actions

import app.buy.model.CreateOrderTx
import io.reactivex.rxjava3.functions.Function

internal object ExtractResultValue : Function<CreateOrderTx, String> {
    override fun apply(createOrderTx: CreateOrderTx) = createOrderTx.redirectUrl
}
