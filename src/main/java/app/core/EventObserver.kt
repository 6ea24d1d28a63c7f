package app.core

/** EventObserver under the name this package's importers use (app.wallet.EventObserver). */
typealias EventObserver = app.wallet.EventObserver
