package app.gateway

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import db.SwapOrder
import app.orders.DetailedTransaction

class OrderTransactionsMapper(private val owner: CexOrderGateway, private val orders: List<DetailedTransaction>) :
    Function<Int, Completable> {
    override fun apply(credentialId: Int): Completable {
        val entities = orders.map {
            // The non-null assertion on the source chain throws inside apply, before any
            // Completable exists. A null target chain is stored as is.
            SwapOrder(
                userId = credentialId,
                timestamp = it.timestamp,
                id = it.id,
                chain = it.from.currency.chain!!,
                baseChain = it.to.currency.chain,
                status = it.status.value,
                chainWalletFrom = it.from.address,
                chainWalletTo = it.to.address,
                chainAmount = it.from.amount,
                baseChainAmount = it.to.amount,
                extraFee = it.to.fee,
                extraFeeCurrency = it.feeCurrency,
                baseCurrencyAmount = it.from.fee,
            )
        }
        // Mapping happens when apply is called. The insert runs only when the Completable is
        // subscribed.
        return Completable.fromAction { owner.cexOrderDao.insertOrders(entities) }
    }
}
