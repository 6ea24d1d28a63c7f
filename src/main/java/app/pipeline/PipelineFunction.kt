package app.pipeline

import address.TxInput
import app.bitcoincash.fee.BchCreateTransferTransaction
import app.bitcoincash.fee.CreateTransferTransactionLambda
import app.cylevan.SendFlowAdapter
import app.receipt.criteria.ReceiptTransferCriteria
import app.transfer.TxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/** The Bitcoin Cash send's build step (app.text.CriteriaRouter, [kind] 2): the change address, then the coins signed into a receipt. */
class PipelineFunction(
    val kind: Int,
    private val useCase: BchCreateTransferTransaction,
    private val criteria: ReceiptTransferCriteria,
) : Function<List<TxInput>, Single<TxReceipt>> {
    override fun apply(utxos: List<TxInput>): Single<TxReceipt> =
        rxSingle { CreateTransferTransactionLambda(useCase, criteria)() as String }
            .map { SendFlowAdapter(criteria, useCase).apply(it, utxos) }
}
