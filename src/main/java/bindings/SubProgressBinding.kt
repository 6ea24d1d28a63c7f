package bindings

/** app.dalnelia.BalanceListAdapter builds the sub-progress row's binding under this name: it is app.ui.binding.ProgressBinding (root, title, button, progress view), which SubProgressViewHolder takes. */
typealias SubProgressBinding = app.ui.binding.ProgressBinding
