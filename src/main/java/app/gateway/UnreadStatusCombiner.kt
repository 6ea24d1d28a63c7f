/*
 * Reduces three notification pages to one UnreadStatus, where each flag is true when its page has
 * no data.
 */
package app.gateway

import io.reactivex.rxjava3.functions.Function3
import app.model4.PaginationResponseModel
import app.domain.entities.UnreadStatus

class UnreadStatusCombiner : Function3<PaginationResponseModel<*>, PaginationResponseModel<*>, PaginationResponseModel<*>, UnreadStatus> {
    override fun apply(wallet: PaginationResponseModel<*>, price: PaginationResponseModel<*>, txs: PaginationResponseModel<*>): UnreadStatus {
        // The flags go in transaction, price, wallet order, the reverse of the parameter order.
        return UnreadStatus(txs.data.isEmpty(), price.data.isEmpty(), wallet.data.isEmpty())
    }

    companion object {
        val instance = UnreadStatusCombiner()
    }
}
