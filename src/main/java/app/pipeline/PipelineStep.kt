package app.pipeline

import app.sendlimit.ReceiptTransactionUseCase
import app.transfer.TxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** The receipt branch's post step (app.text.CriteriaRouter, [kind] 10): the transaction is recorded with the backend; the posted transaction, or the failure. */
class PipelineStep(private val useCase: ReceiptTransactionUseCase, val kind: Int) : Function<TxReceipt, Single<EvmResult<*>>> {
    override fun apply(receipt: TxReceipt): Single<EvmResult<*>> = useCase.sendTransaction(receipt)
}
