package app.billing

import app.billing.model.Receipt
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The purchases (app.analytics.MultiStepHandler kind 1: a receipt's order). A stand-in: no store
 * order is ever found, so nothing counts as bought.
 */
class PurchaseRepository {
    val service = OrderService()

    class OrderService {
        /** The order of purchase [token]: none. */
        fun getOrder(token: String): Single<Optional<Any>> = Single.just(Optional(null))
    }
}

/** Whether [receipt] is paid: only when the backend holds its order (never, with the stand-in). */
class ReceiptResultMapper(private val receipt: Receipt) : Function<Optional<Any>, Boolean> {
    override fun apply(order: Optional<Any>): Boolean = order.isPresent
}
