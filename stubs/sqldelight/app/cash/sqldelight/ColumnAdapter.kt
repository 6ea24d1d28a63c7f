// Stand-in for SQLDelight's runtime (app.cash.sqldelight:runtime, not served): turns a column's stored value back into
// the value a generated row holds (the WalletConnect pairing store's topic columns, app/errors4/TopicRecordMapper).
package app.cash.sqldelight

/** Decodes a column stored as [S] into a [T]. */
interface ColumnAdapter<T : Any, S> {
    /** The value that [databaseValue], as the column stores it, stands for. */
    fun decode(databaseValue: S): T
}
