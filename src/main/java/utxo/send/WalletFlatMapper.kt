package utxo.send

import app.alerts2.Fee
import common.Optional
import io.reactivex.rxjava3.functions.Function
import ripple.send.rippleFeeDrops

/**
 * A step of TxRequestMapper's send pipelines, by kind: kind 2 (Ripple branch) gives the chosen fee option's fee in
 * drops. Kind 0 (Litecoin branch's wallet step) is not known from its caller and throws.
 */
class WalletFlatMapper(private val deps: Any, private val kind: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = when (kind) {
        2 -> rippleFeeDrops(value as Optional<Fee>)
        else -> throw IllegalStateException("WalletFlatMapper has no step of kind $kind")
    }
}
