package app.pipeline

import address.TxInput
import app.bitcoincash.fee.BchCreateTransferTransaction
import app.cylevan.SendFlowAdapter
import app.receipt.criteria.ReceiptTransferCriteria
import app.transfer.TxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/**
 * The signed Bitcoin Cash transaction of [criteria] over the account's coins: the sending wallet's change address
 * (the gateway's createTransferTransaction), then SendFlowAdapter's selection and signing (app.text.CriteriaRouter).
 */
class PipelineFunction(
    private val kind: Int,
    private val useCase: BchCreateTransferTransaction,
    private val criteria: ReceiptTransferCriteria,
) : Function<List<TxInput>, Single<TxReceipt>> {
    override fun apply(coins: List<TxInput>): Single<TxReceipt> = rxSingle {
        val changeAddress = useCase.gateway.createTransferTransaction(criteria.sendWallet)
        SendFlowAdapter(criteria, useCase).apply(changeAddress, coins)
    }
}
