/*
 * Room-backed access to the stored TRX transfers in tron_transactions. The blocking methods first
 * check that they are not inside a suspending transaction. They then run either through the insert
 * adapter and the two statements made once per DAO, or through a pooled query read by cursor.
 * replaceTransactions wraps the parent's delete-then-insert in a single database transaction.
 * observeTransactions returns a Flow that runs its query again whenever tron_transactions changes.
 */
package tron.token.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import app.db.SharedStatements
import app.wallet.model4.TransactionInsertAdapter
import converters.BigIntegerConverter
import io.noone.androidwallet.data.database.AppDatabase_Impl
import kotlinx.coroutines.flow.Flow
import java.math.BigInteger
import java.util.concurrent.Callable

/** Room implementation of [TronTransactionDao] over tron_transactions. */
class TronTransactionDaoImpl(@JvmField val database: AppDatabase_Impl) : TronTransactionDao() {
    @JvmField val converters = BigIntegerConverter()
    private val insertAdapter = TransactionInsertAdapter(this, database, 1)
    private val deleteByTypeStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM tron_transactions WHERE tx_type = ?"
    }
    private val updateFeeStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "UPDATE tron_transactions SET fee = ?, is_updated = 1 WHERE transaction_hash = ?"
    }

    /**
     * Beginning and ending the transaction around the adapter means a failure partway leaves none
     * of the list stored.
     */
    override fun insertTransactions(transactions: List<TransactionSummary>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(transactions)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun getUpdatedHashes(): List<String> {
        database.assertNotSuspendingTransaction()
        // The literal 1 bound next picks the rows whose fee has already been fetched.
        val query = RoomSQLiteQuery.acquire("SELECT transaction_hash FROM tron_transactions WHERE is_updated = ?", 1)
        query.bindLong(1, 1)
        val cursor = database.query(query, null)
        try {
            val hashes = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) hashes += cursor.getString(0)
            // An empty table gives an empty list. The cursor is closed and the query is released
            // even if reading throws.
            return hashes
        } finally {
            cursor.close()
            query.release()
        }
    }

    override fun deleteByType(txType: Int) {
        database.assertNotSuspendingTransaction()
        // Only rows whose tx_type equals the given code are deleted. A code that no row has
        // deletes nothing.
        SharedStatements.executeUpdateDelete(database, deleteByTypeStatement) { it.bindLong(1, txType.toLong()) }
    }

    override fun updateFee(fee: BigInteger, hash: String) {
        database.assertNotSuspendingTransaction()
        SharedStatements.executeUpdateDelete(database, updateFeeStatement) {
            // The fee is bound as its text form from BigIntegerConverter, matching how the value
            // columns are read back. The hash fills the second placeholder, so a hash with no
            // stored row updates nothing.
            it.bindString(1, BigIntegerConverter.toText(fee))
            it.bindString(2, hash)
        }
    }

    /**
     * The parent's delete and insert run inside one outer transaction. If the insert fails, the
     * deleted pending rows are restored. The insert's own begin and end nest inside this outer
     * transaction.
     */
    override fun replaceTransactions(pendingType: Int, transactions: List<TransactionSummary>) = database.runInTransaction { super.replaceTransactions(pendingType, transactions) }

    override fun observeTransactions(): Flow<List<TransactionSummary>> {
        // With SELECT *, each column is looked up by name below. getColumnIndexOrThrow throws
        // IllegalArgumentException if a name is missing.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tron_transactions ORDER BY date DESC", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("tron_transactions"), Callable {
            val cursor = database.query(query, null)
            try {
                val rows = ArrayList<TransactionSummary>(cursor.count)
                while (cursor.moveToNext()) {
                    // id_credential fills the first argument, the credential id that each row
                    // carries first. is_updated is stored as an integer and turned into a Boolean
                    // with != 0.
                    rows += TransactionSummary(
                        cursor.getInt(cursor.getColumnIndexOrThrow("id_credential")),
                        cursor.getString(cursor.getColumnIndexOrThrow("transaction_hash")),
                        BigIntegerConverter.toBigInteger(cursor.getString(cursor.getColumnIndexOrThrow("value"))),
                        cursor.getLong(cursor.getColumnIndexOrThrow("date")),
                        cursor.getString(cursor.getColumnIndexOrThrow("address_from")),
                        cursor.getString(cursor.getColumnIndexOrThrow("address_to")),
                        BigIntegerConverter.toBigInteger(cursor.getString(cursor.getColumnIndexOrThrow("fee"))),
                        BigIntegerConverter.toBigInteger(cursor.getString(cursor.getColumnIndexOrThrow("confirmations"))),
                        cursor.getInt(cursor.getColumnIndexOrThrow("tx_type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("wallet_id")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("is_updated")) != 0,
                    )
                }
                rows
            } finally {
                // Only the cursor is closed here, because each change runs the same acquired query
                // again.
                cursor.close()
            }
        })
    }
}
