// Stand-in for SQLDelight's runtime (app.cash.sqldelight:runtime, not served): the connection a generated queries
// class (app/errors4/WalletError, the WalletConnect pairing store's) is built over. No member of it is called.
package app.cash.sqldelight.db

/** A database connection that SQLDelight's queries run their statements on. */
interface SqlDriver
