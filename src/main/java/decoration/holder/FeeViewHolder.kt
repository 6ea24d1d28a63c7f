package decoration.holder

/** FeeViewHolder under the name this package's importers use (app.holders.FeeViewHolder). */
typealias FeeViewHolder = app.holders.FeeViewHolder
