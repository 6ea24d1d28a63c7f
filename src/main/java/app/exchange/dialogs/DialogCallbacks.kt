package app.exchange.dialogs

import app.exchange3.ButtonUiState
import app.navigation.ActionDispatcher

/**
 * A screen's dialogs by [kind]. 2: the fixed-rate order was made (app.eltetro.ElteTroFragment's successCommand): the
 * confirm button is done (app.navigation.ActionDispatcher kind 3, ready). The swap order's processing dialog
 * (app.jalveno.JalvenoFragment), which should open here, is not joined: its model comes through app.home.HomeComponent,
 * which nothing implements (see AUDIT.txt).
 */
class DialogCallbacks(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> ActionDispatcher(target, 3)(ButtonUiState.ExchangeReady)
            else -> throw IllegalArgumentException("DialogCallbacks kind $kind")
        }
    }
}
