package app.flow

import app.ripple.usecase.RippleTransferTransactionUseCase
import app.send.SendModel
import app.transfer.TxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/** Kind 16: the send's combined wallets go into the send model's steps. */
class StepFunction(private val target: Any, private val kind: Int) : Consumer<Any>, Function<Any, Single<Any>> {
    override fun accept(o: Any) {
        (target as SendModel).steps.accept(o)
    }

    /** Kind 5 (app.text.CriteriaRouter's XRP send): the signed payment is submitted and its hash put on the receipt. */
    override fun apply(value: Any): Single<Any> {
        val receipt = value as TxReceipt
        val gateway = (target as RippleTransferTransactionUseCase).gateway
        return rxSingle { gateway.submitTransaction(receipt.rawTx, null) }
            .map<Any> { hash -> EvmResult.EvmSuccess(TxReceipt.withHash(receipt, hash)) }
    }
}
