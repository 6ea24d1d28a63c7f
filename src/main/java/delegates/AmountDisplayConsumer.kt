package delegates

import app.exchange.ui.SendViewModel
import io.reactivex.rxjava3.functions.Consumer

/** Shows a computed amount text on its owner's screen; [kind] picks the owner (12: the send model's converted amount). */
class AmountDisplayConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            12 -> (target as SendViewModel).convertedAmountState.accept(value as String)
            else -> throw IllegalArgumentException("AmountDisplayConsumer: unknown kind $kind")
        }
    }
}
