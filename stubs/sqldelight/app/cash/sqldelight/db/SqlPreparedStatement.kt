// Stand-in for SQLDelight's runtime (app.cash.sqldelight:runtime, not served): a statement whose placeholders a query's
// binder fills, with the one member the WalletConnect pairing store's binders (app/errors4) call.
package app.cash.sqldelight.db

/** A prepared SQL statement whose parameters are bound by zero-based [index]. */
interface SqlPreparedStatement {
    /** Binds [string] (null binds SQL NULL) to parameter [index]. */
    fun bindString(index: Int, string: String?)
}
