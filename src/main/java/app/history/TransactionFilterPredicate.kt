package app.history

import app.alerts.model.TransactionItem
import app.filtering.matches
import app.filters.AllFiltersModel

/**
 * Keeps a transaction only if it belongs to walletId and passes each filter; a null filter value
 * lets everything through.
 */
class TransactionFilterPredicate(
    private val walletId: String?,
    private val filters: AllFiltersModel,
) : (TransactionItem) -> Boolean {

    override fun invoke(transaction: TransactionItem): Boolean {
        // walletId must be non-null here or this throws.
        return transaction.belongsTo(walletId!!) &&
            (filters.actionFilter.value?.matches(transaction) ?: true) &&
            (filters.walletFilter.value?.matches(transaction) ?: true) &&
            (filters.dateFilter.value?.matches(transaction) ?: true)
    }
}
