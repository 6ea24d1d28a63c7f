package handlers

import app.swap2.SwapViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * A refresh the user asked for; [kind] picks the owner. Kind 6 (the buy screen's model): the
 * provider's currencies are loaded again, after the one-second delay a retry waits.
 */
class RefreshHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(refresh: Any) {
        when (kind) {
            6 -> (target as SwapViewModel).loadPreview(true)
            else -> throw IllegalArgumentException("RefreshHandler: unknown kind $kind")
        }
    }
}
