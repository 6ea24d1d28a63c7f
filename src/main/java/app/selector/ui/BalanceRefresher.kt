package app.selector.ui

import assetsearch.ListPresenter

/**
 * Asks the coin selector to refresh by pushing Unit into its search state.
 */
class BalanceRefresher(private val receiver: Any?) : () -> Unit {

    override fun invoke() {
        val dialog = receiver as BaseBindingDialog<*, *>
        (dialog.presentationModel as ListPresenter<*>).searchState.accept(Unit)
    }
}
