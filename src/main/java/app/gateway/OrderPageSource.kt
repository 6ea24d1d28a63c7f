package app.gateway

import exchange.api.ExchangeOrderService
import io.reactivex.rxjava3.core.Single
import kd.CexTransactionList

/** The backend's exchange orders of a wallet, one page of [pageSize] at a time (page 1 first). */
class OrderPageSource(private val service: ExchangeOrderService) {
    fun loadPage(walletId: String, page: Int, pageSize: Int): Single<CexTransactionList> =
        service.fetchOrders(walletId, page, pageSize)
}
