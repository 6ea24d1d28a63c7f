package inputs

import app.exchange.ui.SendViewModel
import app.exchange3.ExchangeCollectorModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes the send screen's combined input state; [kind] picks the owner it goes to
 * (8: the send model's options relay, which its option streams read).
 */
class InputStateConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            8 -> (target as SendViewModel).optionsRelay.accept(value as ExchangeCollectorModel)
            else -> throw IllegalArgumentException("InputStateConsumer: unknown kind $kind")
        }
    }
}
