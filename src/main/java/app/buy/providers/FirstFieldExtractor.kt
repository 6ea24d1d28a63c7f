/*
 * Maps an order transaction to its order id, for use in Rx mapping steps.
 */
package app.buy.providers

import app.buy.model.CreateOrderTx
import io.reactivex.rxjava3.functions.Function

object FirstFieldExtractor : Function<CreateOrderTx, String> {

    override fun apply(t :  CreateOrderTx) : String {
        return t.orderId
    }
}
