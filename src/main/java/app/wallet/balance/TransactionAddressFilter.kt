/*
 * Drops every transaction that has exchange additional info or whose hash matches an exchange id
 * or title, then appends the exchange items, so these appear only at the end.
 */
package app.wallet.balance

import app.alerts.model.ExchangeAdditionalInfo
import app.alerts.model.ExchangeTransactionItem
import app.alerts.model.TransactionItem
import app.shimmer.CollectionUtils.wrapSingleton
import io.reactivex.rxjava3.functions.Function

object TransactionAddressFilter : Function<List<TransactionItem>, List<TransactionItem>> {
    /** This filter, under the name WalletBalanceAggregator reads. */
    val instance: TransactionAddressFilter get() = this

    override fun apply(t: List<TransactionItem>): List<TransactionItem> {
        val exchangeTransactionItems = t.filterIsInstance<ExchangeTransactionItem>()
        val ids = exchangeTransactionItems.map(ExchangeTransactionItem::exchangeInfo)
            .flatMap { exchangeInfo ->
                val exchangeTitle = exchangeInfo.exchangeTitle
                val exchangeId = exchangeInfo.exchangeId
                // Each exchange adds its id and, when not null, its title; nulls are then removed
                // and all values are lowercased.
                return@flatMap exchangeTitle?.let { listOf(exchangeId, exchangeTitle) } ?: wrapSingleton(
                    exchangeId
                )
            }.filterNotNull().map(String::lowercase)
        // For example, ids ['abc'] remove a transaction with hash 'ABC' even when it is not an
        // exchange item.
        val filteredList = t.filter { transactionItem ->
            !(transactionItem.additionalInfo is ExchangeAdditionalInfo
                    || ids.contains(
                transactionItem.additionalInfo.hash.lowercase()
            ))
        }
        return filteredList + exchangeTransactionItems
    }
}
