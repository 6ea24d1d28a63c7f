// Stand-in for the WalletConnect SDK's generated session-table row mapper (the SDK is not served): the lastInsertedRow query's, as session/SessionDbCheck runs it.
package mappers

import app.cash.sqldelight.db.SqlCursor

/** Reads the row's id, column 0. */
object LastInsertedRowMapper : (SqlCursor) -> Long {
    override fun invoke(cursor: SqlCursor): Long = cursor.getLong(0)!!
}
