package bindings

/** app.dalnelia.BalanceListAdapter builds the locked-balance row's binding under this name: it is app.ui.binding.EmptyBinding, which EmptyViewHolder takes. */
typealias LockedBalanceBinding = app.ui.binding.EmptyBinding
