/*
 * Summarises transaction items into a pair of formatted totals, with outgoing types first and
 * incoming types second.
 */
package app.wallet.sync

import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel
import app.bundle.formatSigned
import app.bundle.sumAmounts
import app.jalveno.ValueSelector
import io.reactivex.rxjava3.functions.Function
import transactions.TransactionType

object TxSummaryMapper : Function<List<TransactionItem>, Pair<String, String>> {
    override fun apply(items: List<TransactionItem>): kotlin.Pair<String, String> {
        // The two type lists share no entries, so no item contributes to both totals.
        val outgoingTypes = listOf(
            TransactionType.SEND,
            TransactionType.ACTIVATE,
            TransactionType.DELEGATE,
            TransactionType.KYC_LEVEL,
            TransactionType.KYC_FILTER_LEVEL
        )
        val incomingTypes = listOf(TransactionType.RECEIVE, TransactionType.CLAIM, TransactionType.UNREGISTER)

        return Pair(
            formatSigned(items.filterIsInstance<TransactionViewModel>().filter {
                outgoingTypes.contains(it.txType)
            }
                .sumAmounts(ValueSelector(3)), false, 7),
            formatSigned(items.filterIsInstance<TransactionViewModel>().filter {
                incomingTypes.contains(it.txType)
            }
                .sumAmounts(ValueSelector(3)), false, 7))
    }
}
