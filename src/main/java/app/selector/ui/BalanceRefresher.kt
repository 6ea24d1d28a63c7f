package app.selector.ui

import assetsearch.ListPresenter

/**
 * Asks the coin selector to refresh by pushing Unit into its search state.
 */
class BalanceRefresher(private val receiver: Any?) : () -> Unit {

    /** The function-reference form (app.selector.ui.DeferredProvider kind 0): the dialog's onRefreshClickListener; arity, owner, name, signature and flags only describe it. */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)

    override fun invoke() {
        val dialog = receiver as BaseBindingDialog<*, *>
        (dialog.presentationModel as ListPresenter<*>).searchState.accept(Unit)
    }
}
