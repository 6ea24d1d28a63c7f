package app.swap.state

import app.swap.SwapPm
import io.reactivex.rxjava3.functions.Consumer

/** Kind 6: the priced state goes to the model's shown state. */
class SwapStateConsumer(private val pm: SwapPm, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            6 -> pm.state.accept(value)
            else -> throw IllegalStateException("SwapStateConsumer kind $kind")
        }
    }
}
