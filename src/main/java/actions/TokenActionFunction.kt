package actions

import app.transfer.TxReceipt
import app.tron.TransactionHashApplier
import app.tron.Trc20SendDependencies
import app.tron.Trc20SendStep7
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/**
 * A step of a token send (app.wallet.balance.TxRequestMapper), by kind. Kind 2 (TRC-20): broadcasts the signed
 * transaction and gives it back with the id the network returned, as an EvmResult.
 */
class TokenActionFunction(private val deps: Any, private val kind: Int) : Function<Any, Single<*>> {
    override fun apply(value: Any): Single<*> = when (kind) {
        2 -> {
            val receipt = value as TxReceipt
            rxSingle { Trc20SendStep7(deps as Trc20SendDependencies, receipt)() }.map(TransactionHashApplier(receipt))
        }
        else -> throw IllegalStateException("TokenActionFunction has no step of kind $kind")
    }
}
