/*
 * Turns a list of detailed transactions into SwapOrder rows for one credential and returns a
 * Completable that stores them all with one insertAll call on the owner's order DAO.
 */
package app.gateway

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import db.SwapOrder
import app.orders.DetailedTransaction

class OrderTransactionsMapper(private val owner: CexOrderGateway, private val orders: List<DetailedTransaction>) :
    Function<Int, Completable> {
    override fun apply(credentialId: Int): Completable {
        val entities = orders.map {
            // An order without the hash of its sent leg is stored with an empty one; a missing
            // received-leg hash is stored as null.
            SwapOrder(
                credentialId = credentialId,
                timestamp = it.timestamp,
                orderId = it.walletId,
                hashFrom = it.send.hash.value ?: "",
                hashTo = it.receive.hash.value,
                orderStatus = it.type.identifier,
                assetIdFrom = it.send.icon,
                assetIdTo = it.receive.icon,
                rate = it.memo,
                walletIdFrom = it.send.asset,
                walletIdTo = it.receive.asset,
                amountFrom = it.send.amount,
                amountTo = it.receive.amount,
            )
        }
        // The rows are built when apply runs, but the insert happens only on subscription, once
        // per subscriber; an empty list still calls insertAll.
        return Completable.fromAction { owner.cexOrderDao.insertAll(ArrayList(entities)) }
    }
}
