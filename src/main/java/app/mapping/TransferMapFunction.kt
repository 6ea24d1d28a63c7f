package app.mapping

import app.doge.DogeCreateTransferTransaction
import app.transfer.TxReceipt
import doge.fee.TransactionBuilder
import io.reactivex.rxjava3.functions.Function
import wallet.doge.DogeTransferCriteria

/** The signed Dogecoin transaction of [criteria] with its change going to the given address (doge.fee.TransactionBuilder; app.text.CriteriaRouter). */
class TransferMapFunction(
    private val kind: Int,
    private val criteria: DogeTransferCriteria,
    private val useCase: DogeCreateTransferTransaction,
) : Function<String, TxReceipt> {
    override fun apply(changeAddress: String): TxReceipt = TransactionBuilder<String, TxReceipt>(useCase, criteria).apply(changeAddress)
}
