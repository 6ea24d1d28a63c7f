package app.pipeline

import app.bitcoincash.fee.BchCreateTransferTransaction
import app.bitcoincash.fee.BchTransferSuspendLambda
import app.transfer.TxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/** Broadcasts the signed Bitcoin Cash transaction; the receipt with the node's hash as the send's result (app.text.CriteriaRouter). */
class PipelineStep(private val useCase: BchCreateTransferTransaction, private val kind: Int) : Function<TxReceipt, Single<Any>> {
    override fun apply(receipt: TxReceipt): Single<Any> =
        rxSingle<Any> { EvmResult.EvmSuccess(TxReceipt.withHash(receipt, BchTransferSuspendLambda(useCase, receipt).invokeSuspend())) }
}
