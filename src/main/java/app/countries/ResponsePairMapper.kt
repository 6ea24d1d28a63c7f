/*
 * Converts an order-creation response into CreateOrderTx, keeping only its order id and redirect
 * URL; other input types fail the cast.
 */
package app.countries

import app.buy.model.CreateOrderTx
import app.exchange.model.CreateOrderResponse
import io.reactivex.rxjava3.functions.Function

object ResponsePairMapper : Function<Any, Any> {

    override fun apply(t: Any): Any {
        val response = t as CreateOrderResponse
        return CreateOrderTx(orderId = response.orderId, redirectUrl = response.redirectUrl)
    }
}
