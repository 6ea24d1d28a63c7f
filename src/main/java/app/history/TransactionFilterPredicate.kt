package app.history

import app.alerts.model.TransactionItem
import app.filters.AllFiltersModel

/**
 * Keeps a transaction only if it matches the search text (walletId) and passes each filter; a null filter value,
 * or an action or wallet filter with nothing chosen, lets everything through.
 */
class TransactionFilterPredicate(
    private val walletId: String?,
    private val filters: AllFiltersModel,
) : (TransactionItem) -> Boolean {

    override fun invoke(transaction: TransactionItem): Boolean {
        // walletId must be non-null here or this throws.
        return transaction.matchesSearch(walletId!!) &&
            (filters.action.value?.takeIf { it.isSelected() }?.matches(transaction) ?: true) &&
            (filters.wallet.value?.takeIf { it.isSelected() }?.matches(transaction) ?: true) &&
            (filters.date.value?.matches(transaction) ?: true)
    }
}
