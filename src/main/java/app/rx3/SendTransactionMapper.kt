package app.rx3

import app.transfer.Transaction
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/**
 * A sent transaction is reported first (send_tx_created through [tracker], ConfirmDataMapper), then its result goes
 * on; a failed one goes on as it is.
 */
class SendTransactionMapper(private val owner: SendViewModel, private val tracker: TxCreatedTracker) :
    Function<EvmResult<Transaction>, SingleSource<EvmResult<Transaction>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(result: EvmResult<Transaction>): SingleSource<EvmResult<Transaction>> =
        ConfirmDataMapper(owner, tracker).apply(result) as SingleSource<EvmResult<Transaction>>
}
