package app.signing

import app.errors.CreateTransferTransactionBroadcast
import app.ltc.LtcCreateTransferTransaction
import app.transfer.TxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/**
 * Broadcasts the signed Litecoin transaction that LtcTransferCombiner built (a TxReceipt; it hands it on untyped); the
 * receipt with the node's hash as the send's result (app.text.CriteriaRouter).
 */
class SignStepFunction(private val useCase: LtcCreateTransferTransaction, private val kind: Int) : Function<Any, Single<Any>> {
    override fun apply(built: Any): Single<Any> {
        val receipt = built as TxReceipt
        return rxSingle<Any> { EvmResult.EvmSuccess(TxReceipt.withHash(receipt, CreateTransferTransactionBroadcast(useCase, receipt)())) }
    }
}
