/*
 * Finds one of a wallet's transactions by hash, with blockHeight set from
 * gateway.getTotalSupply(), then stores and returns just that one.
 */
package renlelix.gateway

import app.shimmer.CollectionUtils
import app.wallet11.XdcTransactionEntity
import app.wallet11.XdcWallet

class TransactionFetch(
    private val gateway: RenleLixDataGateway,
    private val filter: XdcWallet,
    private val txHash: String
) {
    suspend operator fun invoke(): XdcTransactionEntity {
        val balance = gateway.getTotalSupply()
        val updated = filter.copy(blockHeight = balance)
        val repoResults = gateway.fetchTransactions(updated)
        // Exact, case-sensitive match; with none, first throws before anything is stored.
        val matched = repoResults.first { it.hash == txHash }
        gateway.storeTransactions(CollectionUtils.wrapSingleton(matched))
        return matched
    }
}
