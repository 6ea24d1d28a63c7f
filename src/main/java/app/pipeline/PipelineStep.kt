package app.pipeline

import app.bitcoincash.fee.BchCreateTransferTransaction
import app.bitcoincash.fee.BchTransferSuspendLambda
import app.bitcoincash.fee.StringToResultMapper
import app.transfer.TxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/** The Bitcoin Cash send's broadcast step (app.text.CriteriaRouter, [kind] 10): the receipt with the broadcast's hash, as a success. */
class PipelineStep(private val useCase: BchCreateTransferTransaction, val kind: Int) : Function<TxReceipt, Single<Any>> {
    override fun apply(receipt: TxReceipt): Single<Any> =
        rxSingle { BchTransferSuspendLambda(useCase, receipt).invokeSuspend() }.map(StringToResultMapper(receipt))
}
