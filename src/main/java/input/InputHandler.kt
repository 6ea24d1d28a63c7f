package input

import app.swap2.SwapViewModel
import common.Optional
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes a typed amount once typing has settled; [kind] picks the owner. Kind 2 (the buy screen's
 * model): the text becomes its amount, and a blank text means no amount.
 */
class InputHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(text: Any) {
        when (kind) {
            2 -> (target as SwapViewModel).amount.accept(Optional(text.toString().trim().ifBlank { null }))
            else -> throw IllegalArgumentException("InputHandler: unknown kind $kind")
        }
    }
}
