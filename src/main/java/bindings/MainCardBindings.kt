package bindings

/** The balance card's binding under the name app.dalnelia.BalanceListAdapter imports it. */
typealias MainCardBinding = app.ui.binding.MainCardBinding
