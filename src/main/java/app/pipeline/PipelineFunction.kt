package app.pipeline

import app.receipt.criteria.ReceiptTransferCriteria
import app.sendlimit.ReceiptTransactionUseCase
import app.transfer.TransactionReceiptPoster
import app.transfer.TxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** The receipt branch's build step (app.text.CriteriaRouter, [kind] 2): the criteria's receipt, the transaction to record. */
class PipelineFunction(
    val kind: Int,
    private val useCase: ReceiptTransactionUseCase,
    private val criteria: ReceiptTransferCriteria,
) : Function<TransactionReceiptPoster, Single<TxReceipt>> {
    override fun apply(poster: TransactionReceiptPoster): Single<TxReceipt> = Single.just(criteria.receipt)
}
