package pipeline

import app.send2.PaymentHashSetter
import app.send2.SendDependencies
import app.transfer.TxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/**
 * The last step of the DOGE send pipeline (app.wallet.balance.TxRequestMapper, kind 15): broadcasts the signed payment
 * and gives it back with the id the node returned, as an EvmResult (PaymentHashSetter).
 */
class BroadcastStepFunction(private val deps: Any, private val kind: Int) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> = when (kind) {
        15 -> {
            val receipt = value as TxReceipt
            rxSingle { (deps as SendDependencies).dogeGateway.broadcastTransaction(receipt.rawTx) }.map<Any>(PaymentHashSetter(receipt))
        }
        else -> throw IllegalStateException("BroadcastStepFunction has no step of kind $kind")
    }
}
