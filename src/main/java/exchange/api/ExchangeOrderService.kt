/*
 * Retrofit call that GETs exchange/orders paged by wallet_id, page and pageSize, and emits the
 * result once as an RxJava Single of CexTransactionList.
 */
package exchange.api

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import kd.CexTransactionList
import io.reactivex.rxjava3.core.Single as v_2

interface ExchangeOrderService {
    @f_2("exchange/orders")
    fun fetchOrders(
        @t_2("wallet_id") walletId: String,
        @t_2("page") page: Int,
        @t_2("pageSize") pageSize: Int,
    ): v_2<CexTransactionList>
}
