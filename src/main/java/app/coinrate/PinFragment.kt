package app.coinrate

import db.SwapOrder
import io.reactivex.rxjava3.core.Flowable
import java.math.BigDecimal

/**
 * The centralized-exchange orders DAO (table centralized_exchanges) that [CentralizedExchangeDao]
 * implements; the name is the one that class extends.
 */
abstract class PinFragment {
    abstract fun observeAll(): Flowable<List<SwapOrder>>

    abstract fun observeByWallet(walletId: String): Flowable<List<SwapOrder>>

    abstract fun observeByOrderId(orderId: String): Flowable<SwapOrder>

    abstract fun insert(
        credentialId: Int, timestamp: Long, orderId: String, hashFrom: String, hashTo: String?, orderStatus: String,
        assetIdFrom: String, assetIdTo: String, rate: String, walletIdFrom: String, walletIdTo: String,
        amountFrom: BigDecimal?, amountTo: BigDecimal?,
    )

    /** Stores every order; the implementation runs this in one transaction. */
    open fun insertAll(orders: ArrayList<SwapOrder>) {
        for (order in orders) {
            insert(
                order.credentialId, order.timestamp, order.orderId, order.hashFrom, order.hashTo, order.orderStatus,
                order.assetIdFrom, order.assetIdTo, order.rate, order.walletIdFrom, order.walletIdTo,
                order.amountFrom, order.amountTo,
            )
        }
    }
}
