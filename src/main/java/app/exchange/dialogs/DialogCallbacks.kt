package app.exchange.dialogs

import androidx.fragment.app.Fragment
import app.exchange3.ButtonUiState
import app.jalveno.JalvenoFragment as JalvenoFloatingProcessingDialog
import app.navigation.ActionDispatcher

/**
 * A screen's dialogs by [kind]. 2: the fixed-rate order was made (app.eltetro.ElteTroFragment's successCommand): the
 * confirm button is done (app.navigation.ActionDispatcher kind 3, ready) and the order's processing dialog opens
 * (app.jalveno.JalvenoFragment, shown as app.backup2.ActionLambda kind 2 and FeeScreenBinder kind 6 show it).
 */
class DialogCallbacks(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                ActionDispatcher(target, 3)(ButtonUiState.ExchangeReady)
                JalvenoFloatingProcessingDialog().show((target as Fragment).childFragmentManager, "JalvenoFloatingProcessingDialog")
            }
            else -> throw IllegalArgumentException("DialogCallbacks kind $kind")
        }
    }
}
