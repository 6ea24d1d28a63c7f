package app.datastore

/** The data-store source app.balances.SwitchingHandler's second constructor takes; nothing reads a member of it. */
interface DataStoreReader
