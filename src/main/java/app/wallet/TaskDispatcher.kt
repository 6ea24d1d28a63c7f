package app.wallet

import app.list.EmptyRow
import app.transaction.preview.TransactionPreviewPm
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import result.EvmResult
import sending.SendPayload
import txdetails.TxDetailsDataModel

/**
 * Merged one-kind error consumer of the first commit; [kind] selects what it does:
 * - 1: the previewed transaction ([owner], a TransactionPreviewPm) could not be mapped to its rows;
 *   the screen gets the details model of one EmptyRow, as when its fetch fails.
 * - 10 (two values, swap.ReceiveExchangeInteractor.fetchBalanceOrFee): the fetched native balance and the swap's selected (send)
 *   wallet, with [owner] (the source wallet, an Optional), as one SendPayload.
 */
class TaskDispatcher(private val owner: Any, private val kind: Int) : Consumer<Throwable>, BiFunction<Any, Any, Any> {
    override fun apply(balance: Any, received: Any): Any = when (kind) {
        10 -> SendPayload(balance as EvmResult<*>, received as common.Optional<*>, owner as common.Optional<*>)
        else -> throw IllegalStateException("kind $kind of TaskDispatcher takes no two values")
    }

    override fun accept(error: Throwable) {
        when (kind) {
            1 -> (owner as TransactionPreviewPm).outputOne.accept(TxDetailsDataModel(listOf(EmptyRow), false))
            else -> throw IllegalStateException("kind $kind of TaskDispatcher is not built", error)
        }
    }
}
