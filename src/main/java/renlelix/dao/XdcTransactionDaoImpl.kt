/*
 * Stores and reads XDC transaction rows on Room's generated database. insertAll writes a batch
 * inside one transaction through an insertion adapter whose statement replaces any conflicting
 * row. getAll returns a Flow that queries the table again, newest date first, whenever Room
 * reports that xdc_transactions changed. BigInteger fields are stored as text through
 * BigIntegerConverter, and booleans as 0 or 1.
 */
package renlelix.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import converters.BigIntegerConverter
import io.noone.androidwallet.data.database.AppDatabase_Impl
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** Room implementation of [TransactionStore] over xdc_transactions. */
class XdcTransactionDaoImpl(private val database: AppDatabase_Impl) : TransactionStore() {
    /**
     * For each entity, the adapter binds it into the statement that createQuery describes.
     */
    private val insertAdapter = object : EntityInsertionAdapter<DbXdcTransactionsModel>(database) {
        override fun createQuery() = "INSERT OR REPLACE INTO `xdc_transactions` (`transaction_hash`,`id_credential`,`value`,`input`," +
            "`date`,`address_from`,`address_to`,`fee`,`confirmations`,`is_send`,`tx_type`,`wallet_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        // The 1-based indices follow the INSERT's column order, so adding a column means changing
        // both together.
        override fun bind(statement: SupportSQLiteStatement, entity: DbXdcTransactionsModel) {
            statement.bindString(1, entity.transactionHash)
            statement.bindLong(2, entity.credentialId.toLong())
            // Value, fee and confirmations are bound as text from BigIntegerConverter, and getAll
            // reads them back with its toBigInteger.
            statement.bindString(3, BigIntegerConverter.toStr(entity.value))
            statement.bindString(4, entity.input)
            statement.bindLong(5, entity.date)
            statement.bindString(6, entity.addressFrom)
            statement.bindString(7, entity.addressTo)
            statement.bindString(8, BigIntegerConverter.toStr(entity.fee))
            statement.bindString(9, BigIntegerConverter.toStr(entity.confirmations))
            // A send is stored as 1 and anything else as 0; getAll treats any non-zero value as
            // true.
            statement.bindLong(10, if (entity.isSend) 1 else 0)
            statement.bindLong(11, entity.txType.toLong())
            statement.bindString(12, entity.walletId)
        }
    }

    override fun insertAll(transactions: List<DbXdcTransactionsModel>) {
        // Room rejects this blocking write while a suspending transaction is active.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(transactions)
            // Without this mark, endTransaction rolls the whole batch back, so a failure in any
            // row leaves the table unchanged.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun getAll(): Flow<List<DbXdcTransactionsModel>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM xdc_transactions ORDER BY date DESC", 0)
        // false means the query runs outside a transaction, and the table list makes the Flow run
        // the Callable again after each change to xdc_transactions.
        return CoroutinesRoom.createFlow(database, false, arrayOf("xdc_transactions"), Callable {
            val cursor = database.query(query, null)
            try {
                val rows = ArrayList<DbXdcTransactionsModel>(cursor.count)
                while (cursor.moveToNext()) {
                    rows += DbXdcTransactionsModel(
                        cursor.getString(cursor.getColumnIndexOrThrow("transaction_hash")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("id_credential")),
                        BigIntegerConverter.toBigInteger(cursor.getString(cursor.getColumnIndexOrThrow("value"))),
                        cursor.getString(cursor.getColumnIndexOrThrow("input")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("date")),
                        cursor.getString(cursor.getColumnIndexOrThrow("address_from")),
                        cursor.getString(cursor.getColumnIndexOrThrow("address_to")),
                        BigIntegerConverter.toBigInteger(cursor.getString(cursor.getColumnIndexOrThrow("fee"))),
                        BigIntegerConverter.toBigInteger(cursor.getString(cursor.getColumnIndexOrThrow("confirmations"))),
                        cursor.getInt(cursor.getColumnIndexOrThrow("is_send")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("tx_type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("wallet_id")),
                    )
                }
                rows
            } finally {
                // The cursor is closed even when a column lookup throws.
                cursor.close()
            }
        })
    }
}
