package app.selector.ui

import app.text.BindingHelper

/**
 * Asks the coin selector to refresh by pushing Unit into its search state.
 */
class BalanceRefresher(private val receiver: Any?) : () -> Unit {

    override fun invoke() {
        val dialog = receiver as BrareNiaDialog
        BindingHelper.emitTo(Unit, dialog.viewModel.searchState)
    }
}
