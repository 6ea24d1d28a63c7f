package decoration.holder

/** DappViewHolder under the name this package's importers use (app.holders.DappViewHolder). */
typealias DappViewHolder = app.holders.DappViewHolder
