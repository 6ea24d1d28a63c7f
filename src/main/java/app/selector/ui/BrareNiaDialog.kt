package app.selector.ui

/** The coin selector dialog (its BrareNiaAdapter's rows), under the name app.selector.ui.CoinClickDispatcher gives it. */
typealias BrareNiaDialog = BaseBindingDialog<*, *>
