package app.dialogs

/** MarketListItem under the name this package's importers use (dialogs.MarketListItem). */
typealias MarketListItem = dialogs.MarketListItem
