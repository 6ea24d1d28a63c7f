package app.mapping

import doge.fee.FeeEstimateInput
import doge.fee.TransactionBuilder
import io.reactivex.rxjava3.functions.Function
import wallet.doge.DogeTransferCriteria

/**
 * The Dogecoin send's build step (app.text.CriteriaRouter, [kind] 3): the change address to the signed transaction,
 * built by the Dogecoin transaction builder from the wallet's unspent outputs.
 */
class TransferMapFunction(
    val kind: Int,
    private val criteria: DogeTransferCriteria,
    private val useCase: FeeEstimateInput,
) : Function<String, Any> {
    override fun apply(changeAddress: String): Any = TransactionBuilder<String, Any>(useCase, criteria).apply(changeAddress)
}
