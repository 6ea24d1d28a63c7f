package pipeline

import app.crypto.hmac.SendXdcStep8
import app.crypto.hmac.SendXdcTransactionUseCase
import app.transfer.TxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/**
 * The last step of the XDC send pipeline (app.wallet.balance.TxRequestMapper, kind 1): broadcasts the signed
 * transaction (SendXdcStep8) and gives it back with the hash the node returned, as an EvmResult.
 */
class SignStepFunction(private val deps: Any, private val kind: Int) : Function<Any, Single<*>> {
    override fun apply(value: Any): Single<*> = when (kind) {
        1 -> {
            val receipt = value as TxReceipt
            rxSingle { SendXdcStep8(deps as SendXdcTransactionUseCase, receipt)() }
                .map { hash -> EvmResult.EvmSuccess(TxReceipt.withHash(receipt, hash)) }
        }
        else -> throw IllegalStateException("SignStepFunction has no step of kind $kind")
    }
}
