package app.signing

import app.errors.CreateTransferTransactionBroadcast
import app.errors.LtcCreateTransferTransaction
import app.transfer.TxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/** The Litecoin send's broadcast step (app.text.CriteriaRouter, [kind] 1): the signed transaction is broadcast and its hash put on the receipt. */
class SignStepFunction(
    private val useCase: LtcCreateTransferTransaction,
    val kind: Int,
) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> {
        val receipt = value as TxReceipt
        return rxSingle { CreateTransferTransactionBroadcast(useCase, receipt)() }
            .map { hash -> EvmResult.EvmSuccess(TxReceipt.withHash(receipt, hash)) }
    }
}
