package app.wallet

import app.alerts.model.TransactionItem
import app.transaction.preview.TransactionPreviewPm
import io.reactivex.rxjava3.functions.Consumer

/**
 * Merged one-kind consumer of the first commit; [kind] selects what it does:
 * - 2: each version of the previewed transaction ([owner], a TransactionPreviewPm) updates the
 *   screen's status, as the other transaction details screens do (TxDetailsPm).
 */
class StateObserver(private val owner: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            2 -> (owner as TransactionPreviewPm).statusState.accept((value as TransactionItem).status)
            else -> throw IllegalStateException("kind $kind of StateObserver is not built")
        }
    }
}
