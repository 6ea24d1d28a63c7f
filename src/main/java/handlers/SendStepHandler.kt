package handlers

import app.transfer.TxReceipt
import app.tron.TronHashApplier
import app.tron.TronSendDependencies
import app.tron.TronSendStep6
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/**
 * A step of a send pipeline (app.wallet.balance.TxRequestMapper), by kind. Kind 1 (Tron): broadcasts the signed
 * transaction and gives it back with the id the network returned, as an EvmResult.
 */
class SendStepHandler(private val deps: Any, private val kind: Int) : Function<Any, Single<*>> {
    override fun apply(value: Any): Single<*> = when (kind) {
        1 -> {
            val receipt = value as TxReceipt
            rxSingle { TronSendStep6(deps as TronSendDependencies, receipt)() }.map(TronHashApplier(receipt))
        }
        else -> throw IllegalStateException("SendStepHandler has no step of kind $kind")
    }
}
