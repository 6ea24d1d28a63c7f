/*
 * Room-backed access to the stored TRC-20 token transfers. The blocking reads and writes first
 * check that they are not called from inside a suspending transaction. Writes then go through
 * statements made once per DAO. Reads use pooled RoomSQLiteQuery objects read by cursor. Writes of
 * more than one row run inside a database transaction, so either the whole batch is stored or none
 * of it. observeTransactions instead returns a Flow that runs its joined query again whenever one
 * of the tables it reads changes.
 */
package tron.token.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.SharedStatements
import converters.BigIntegerConverter
import io.noone.androidwallet.data.database.AppDatabase_Impl
import kotlinx.coroutines.flow.Flow
import java.math.BigInteger
import java.util.concurrent.Callable

/** Room implementation of [TransactionRepository] over trc20_token_transactions. */
class TokenTransactionDao(@JvmField val database: AppDatabase_Impl) : TransactionRepository() {
    @JvmField val converters = BigIntegerConverter()
    /**
     * The adapter is made once per DAO and reused by every insertTransactions call.
     */
    private val insertAdapter = Trc20TransactionInsertAdapter(this, database)
    /**
     * clearTransactions binds this statement with a tx_type code. It is kept so that it is not
     * prepared again on each call.
     */
    private val deleteByTypeStatement = DeleteTransactionsByTypeStatement(database)
    /** UPDATE trc20_token_transactions SET fee = ?, is_updated = 1 WHERE transaction_hash = ? */
    @JvmField val updateStatement = app.wallet.dao.WalletUpsertStatement(database, 1)

    /**
     * The insert sits between beginTransaction and setTransactionSuccessful. endTransaction runs
     * in finally, so if the insert throws partway, none of the list stays stored.
     */
    override fun insertTransactions(transactions: ArrayList<TokenTransfer>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(transactions)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** Deletes the pending transfers (tx_type SEND_PENDING), which a synced history replaces. */
    override fun clearTransactions() {
        // A blocking call must not run inside a coroutine transaction, so Room's check throws
        // first.
        database.assertNotSuspendingTransaction()
        SharedStatements.executeUpdateDelete(database, deleteByTypeStatement) {
            // The SEND_PENDING code is the only parameter, so rows of every other tx_type stay.
            it.bindLong(1, app.transaction.TransactionType.SEND_PENDING.code.toLong())
        }
    }

    /**
     * runInTransaction makes the inherited save one transaction, so readers never see part of a
     * batch saved.
     */
    override fun saveFilteredTransactions(transactions: List<TokenTransfer>) = database.runInTransaction { super.saveFilteredTransactions(transactions) }

    override fun updateFee(fee: BigInteger, hash: String) {
        database.assertNotSuspendingTransaction()
        // The fee and hash are passed to DeleteByValueCallable along with this DAO, and it runs at
        // once on the calling thread.
        DeleteByValueCallable(this, fee, hash).call()
    }

    override fun getUpdatedHashes(): List<String> {
        database.assertNotSuspendingTransaction()
        // The pooled query has one argument slot. The literal 1 bound next picks the rows whose
        // fee has already been fetched.
        val query = RoomSQLiteQuery.acquire("SELECT transaction_hash FROM trc20_token_transactions WHERE is_updated = ?", 1)
        query.bindLong(1, 1)
        val cursor = database.query(query, null)
        try {
            // The list is sized to the row count. An empty table gives an empty list, never null.
            val hashes = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) hashes += cursor.getString(0)
            return hashes
        } finally {
            // Both calls run even if reading throws. Releasing the query returns it to Room's
            // pool.
            cursor.close()
            query.release()
        }
    }

    override fun getKnownContracts(): List<String> {
        database.assertNotSuspendingTransaction()
        // There are no arguments and no ORDER BY, so every stored contract comes back, in no fixed
        // order.
        val query = RoomSQLiteQuery.acquire("SELECT contract_address FROM trc20_tokens", 0)
        val cursor = database.query(query, null)
        try {
            val contracts = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) contracts += cursor.getString(0)
            return contracts
        } finally {
            cursor.close()
            query.release()
        }
    }

    override fun observeTransactions(contract: String?): Flow<List<TransactionDetail>> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT t.contract_address, t.value, t.date, t.address_from, t.address_to, t.transaction_hash, t.fee, t.confirmations, " +
                "t.tx_type, t.wallet_id, t.token_asset_id, t.wallet_asset_id, t.is_updated, token_assets.asset_name, " +
                "token_assets.shortname, token_assets.light_logo, token_assets.dark_logo, token_assets.asset_decimals, " +
                "token_assets.family, wallet_assets.asset_name, wallet_assets.shortname, wallet_assets.asset_decimals, " +
                "wallet_assets.light_logo, wallet_assets.dark_logo, coin_usd_rates.price, fiat_to_usd_rate " +
                "FROM trc20_token_transactions AS t " +
                "INNER JOIN assets AS token_assets ON token_assets.id = t.token_asset_id " +
                "INNER JOIN assets AS wallet_assets ON wallet_assets.id = t.wallet_asset_id " +
                "LEFT JOIN coin_usd_rates ON coin_usd_rates.asset_id = t.token_asset_id " +
                "LEFT JOIN fiat_currencies ON fiat_is_selected = 1 " +
                "WHERE ? IS NULL OR t.contract_address = ? ORDER BY t.date DESC", 2)
        // The same contract is bound to both slots so that "? IS NULL OR t.contract_address = ?"
        // acts as an optional filter. With null, both slots are NULL and the first test passes for
        // every row, giving the whole history. With a contract string, only that contract's
        // transfers are kept. Inner joins drop any transfer whose token or wallet asset row is
        // missing. Left joins keep transfers that have no rate, and their price and fiat columns
        // come back null.
        if (contract == null) {
            query.bindNull(1)
            query.bindNull(2)
        } else {
            query.bindString(1, contract)
            query.bindString(2, contract)
        }
        // Room runs the Callable again when any of these tables changes. token_assets and
        // wallet_assets are both aliases of assets, so that one name covers both joins.
        val tables = arrayOf("trc20_token_transactions", "assets", "coin_usd_rates", "fiat_currencies")
        // false means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, tables, Callable {
            val cursor = database.query(query, null)
            try {
                val rows = ArrayList<TransactionDetail>(cursor.count)
                while (cursor.moveToNext()) {
                    // Columns are read by their position in the SELECT list. Nullable logos and
                    // rates are checked with isNull first, so a transfer with no coin_usd_rates
                    // row gets a null price.
                    rows += TransactionDetail(
                        cursor.getString(0), BigIntegerConverter.toBigInteger(cursor.getString(1)), cursor.getLong(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), BigIntegerConverter.toBigInteger(cursor.getString(6)),
                        BigIntegerConverter.toBigInteger(cursor.getString(7)), cursor.getInt(8), cursor.getString(9), cursor.getString(10),
                        cursor.getString(11), cursor.getInt(12) != 0, cursor.getString(13), cursor.getString(14),
                        if (cursor.isNull(15)) null else cursor.getString(15), if (cursor.isNull(16)) null else cursor.getString(16),
                        cursor.getInt(17), cursor.getString(18), cursor.getString(19), cursor.getString(20), cursor.getInt(21),
                        if (cursor.isNull(22)) null else cursor.getString(22), if (cursor.isNull(23)) null else cursor.getString(23),
                        if (cursor.isNull(24)) null else BigIntegerConverter.toBigDecimal(cursor.getString(24)),
                        if (cursor.isNull(25)) null else BigIntegerConverter.toBigDecimal(cursor.getString(25)),
                    )
                }
                rows
            } finally {
                // Only the cursor is closed here. The bound query stays acquired because every run
                // of the Callable reuses it.
                cursor.close()
            }
        })
    }
}
