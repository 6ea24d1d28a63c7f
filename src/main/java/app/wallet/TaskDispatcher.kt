package app.wallet

import app.list.EmptyRow
import app.transaction.preview.TransactionPreviewPm
import io.reactivex.rxjava3.functions.Consumer
import txdetails.TxDetailsDataModel

/**
 * Merged one-kind error consumer of the first commit; [kind] selects what it does:
 * - 1: the previewed transaction ([owner], a TransactionPreviewPm) could not be mapped to its rows;
 *   the screen gets the details model of one EmptyRow, as when its fetch fails.
 */
class TaskDispatcher(private val owner: Any, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        when (kind) {
            1 -> (owner as TransactionPreviewPm).outputOne.accept(TxDetailsDataModel(listOf(EmptyRow), false))
            else -> throw IllegalStateException("kind $kind of TaskDispatcher is not built", error)
        }
    }
}
