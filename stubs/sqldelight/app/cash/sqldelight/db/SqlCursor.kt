// Stand-in for SQLDelight's runtime (app.cash.sqldelight:runtime, not served): the cursor over a query's rows, with
// the one member the WalletConnect pairing store's row mappers (app/errors4) read.
package app.cash.sqldelight.db

/** The current row of a query's result. */
interface SqlCursor {
    /** The text of column [index] (zero-based) of the current row; null for SQL NULL. */
    fun getString(index: Int): String?
}
