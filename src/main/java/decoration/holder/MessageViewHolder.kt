package decoration.holder

/** MessageViewHolder under the name this package's importers use (app.holders.MessageViewHolder). */
typealias MessageViewHolder = app.holders.MessageViewHolder
