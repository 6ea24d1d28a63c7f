package app.walletconnect.items

/** TextHeaderItem under the name this package's importers use (app.walletconnect.items.HeaderListItem.TextHeaderItem). */
typealias TextHeaderItem = app.walletconnect.items.HeaderListItem.TextHeaderItem
