package marketlist

/** MarketAdapter under the name this package's importers use (dialogs.MarketAdapter). */
typealias MarketAdapter = dialogs.MarketAdapter
