package app.sync

/** SyncManager under the name this package's importers use (app.wallet.sync.SyncManager). */
typealias SyncManager = app.wallet.sync.SyncManager
