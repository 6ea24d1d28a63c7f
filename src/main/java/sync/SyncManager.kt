package sync

/** The sync runner under the name the assets graph's provider imports (app.events7.SyncedTabsFactory). */
typealias SyncManager = app.wallet.sync.SyncManager
