package bindings

/** app.dalnelia.BalanceListAdapter builds the main card's binding under this name: it is app.ui.binding.MainCardBinding (same fifteen views). */
typealias MainCardBinding = app.ui.binding.MainCardBinding
