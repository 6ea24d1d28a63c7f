package decoration.holder

/** RecipientViewHolder under the name this package's importers use (app.holders.RecipientViewHolder). */
typealias RecipientViewHolder = app.holders.RecipientViewHolder
