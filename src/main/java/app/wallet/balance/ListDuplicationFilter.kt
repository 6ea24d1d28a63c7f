package app.wallet.balance

import app.alerts.model.TransactionItem
import io.reactivex.rxjava3.functions.Function

/**
 * Last step of the balances history (WalletBalanceAggregator.observeAllBalances): a transaction that two sources both
 * list (same hash, same direction) is shown once, the first occurrence kept.
 */
class ListDuplicationFilter private constructor() : Function<List<*>, List<TransactionItem>> {
    override fun apply(items: List<*>): List<TransactionItem> =
        items.map { it as TransactionItem }.distinctBy { it.additionalInfo.hash to it.txType }

    companion object {
        @JvmField
        val instance = ListDuplicationFilter()
    }
}
