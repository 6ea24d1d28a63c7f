package pipeline

import app.transfer.TxReceipt
import app.wallet.ripple.RippleSendContext
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/**
 * The last step of the XRP send pipeline (app.wallet.balance.TxRequestMapper, kind 1): submits the signed payment
 * and gives it back with the hash the ledger returned, as an EvmResult.
 */
class SubmitStepFunction(private val deps: Any, private val kind: Int) : Function<Any, Single<*>> {
    override fun apply(value: Any): Single<*> = when (kind) {
        1 -> {
            val receipt = value as TxReceipt
            rxSingle { (deps as RippleSendContext).rippleGateway.submitTransaction(receipt.rawTx, null) }
                .map { hash -> EvmResult.EvmSuccess(TxReceipt.withHash(receipt, hash)) }
        }
        else -> throw IllegalStateException("SubmitStepFunction has no step of kind $kind")
    }
}
