package selection

import app.swap2.SwapViewModel
import common.Optional
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes a preset the user picked; [kind] picks the owner. Kind 4 (the buy screen's model): a
 * preset amount, which replaces the amount in the form.
 */
class SelectionHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(preset: Any) {
        when (kind) {
            4 -> (target as SwapViewModel).amount.accept(Optional(preset.toString()))
            else -> throw IllegalArgumentException("SelectionHandler: unknown kind $kind")
        }
    }
}
