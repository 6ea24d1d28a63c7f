package app.callbacks

import app.asset4.Asset
import app.swap.SwapViewModel
import app.util.ActionUtils
import io.reactivex.rxjava3.functions.Function

/**
 * One callback per kind, on the screen it was made for. Kind 8 (the send screen): the amount entered is set as the
 * screen's amount input. Kind 14 (the swap screen): the loaded asset becomes the asset sent.
 */
class IndexedCallback(private val target: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        8 -> {
            ActionUtils.post((target as app.exchange.ui.SendViewModel).amountInputRelay, value)
            value
        }
        14 -> (target as SwapViewModel).selectAsset(value as Asset, false)
        else -> throw IllegalArgumentException("IndexedCallback kind $kind")
    }
}
