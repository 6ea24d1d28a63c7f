package app.wallet.balance

import app.alerts.model.TransactionItem
import app.transaction.BaseTransaction
import app.transactions.ui.TxViewModelMapper
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.asFlowable

/**
 * The stored transactions of every wallet as history rows, newest first (the history's
 * `settingsInteractor.settings()`): each chain's transactions come from its gateway (the sources
 * the root hands in) and become rows through the first commit's [TxViewModelMapper] (its status label as
 * title, the signed amount in coins and in the selected fiat currency, its status badge and details).
 */
class SettingsInteractor(
    private val sources: List<Flow<List<BaseTransaction>>>,
    private val mapper: TxViewModelMapper,
    /** Rows that are not chain transactions (the purchases and the exchange orders, through the same mapper), listed among them by time. */
    private val purchases: Flowable<List<TransactionItem>> = Flowable.just(emptyList()),
) {

    fun settings(): Flowable<List<TransactionItem>> {
        val all: Flow<List<BaseTransaction>> =
            if (sources.isEmpty()) flowOf(emptyList()) else combine(sources) { lists -> lists.flatMap { it } }
        return Flowable.combineLatest(all.asFlowable().map { transactions -> transactions.map(mapper::mapTx) }, purchases) { rows, bought ->
            (rows + bought).sortedByDescending { it.timestamp }
        }
    }
}
