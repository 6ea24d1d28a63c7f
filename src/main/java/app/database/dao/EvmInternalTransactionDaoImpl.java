/*
 * Implements the internal-transaction DAO on Room. Inserts go through
 * EvmInternalTransactionInsertTask, which writes the list with the shared insert adapter inside a
 * database transaction. Both reads run the same chain-filtered SELECT. observeTransactions wraps
 * the query in a Callable that Room's createFlow runs again after each table change, and it
 * releases the query only when that Callable is finalized. getTransactions hands a freshly
 * acquired query to EvmInternalTransactionQueryTask, which releases it after its single run. The
 * adapter and the tasks reach the database and converter through their reference to this instance.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;
import app.wallet.model.BlockTransaction;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class EvmInternalTransactionDaoImpl extends EvmInternalTransactionDao {
    /**
     * Read by the insert adapter, which passes it to BigIntegerBinder when binding the
     * confirmations column.
     */
    public final BigIntegerConverter converter = new BigIntegerConverter();
    /**
     * The one handle used by both reads and by the insert adapter and tasks built from this
     * instance.
     */
    public final AppDatabase_Impl database;
    public final EvmInternalTransactionInsertAdapter insertAdapter;

    public EvmInternalTransactionDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        // The adapter keeps a back reference to this DAO so it can reach the converter field while
        // binding.
        this.insertAdapter = new EvmInternalTransactionInsertAdapter(this, database);
        new InternalTransactionMaintenanceQuery(database, 0);
    }

    @Override
    public final Object insertTransactions(ArrayList entities, Continuation insertTransactionsCoroutine) {
        // The true flag makes Room run the task as a transaction. The task also opens its own
        // transaction around the batch, and the continuation resumes with the Unit it returns.
        return CoroutinesRoom.execute(this.database, true, new EvmInternalTransactionInsertTask(this, entities), insertTransactionsCoroutine);
    }

    @Override
    public final Flow<List<BlockTransaction>> observeTransactions(final Long chainId) {
        // The chain id is bound to both placeholders. A null id makes "? IS NULL" true, so every
        // row matches. An id of 1 makes the first test false, so only rows whose chain_id is 1
        // remain.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM evm_internal_transactions WHERE (? IS NULL OR chain_id = ?)", 2);
        if (chainId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, chainId.longValue());
        }
        if (chainId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, chainId.longValue());
        }
        // Room's invalidation tracker watches this table, and any write to it makes the Flow run
        // the callable again and emit a new list.
        String[] tables = {"evm_internal_transactions"};
        Callable<List<BlockTransaction>> callable = new Callable<List<BlockTransaction>>() {
            @Override
            public void finalize() {
                // The same acquired query is reused on every run of call(), so it can only go back
                // to Room when the callable itself is garbage collected.
                query.release();
            }

            @Override
            public List<BlockTransaction> call() throws Exception {
                AppDatabase_Impl database = EvmInternalTransactionDaoImpl.this.database;
                // Each run opens a fresh cursor over the bound query, with no in-memory copy and
                // no cancellation signal.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Indexes are found by column name once per run. If a column is missing, Room
                    // throws here instead of reading the wrong field.
                    int idCredentialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
                    int blockNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block_number");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
                    int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
                    int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
                    int toIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int contractAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contract_address");
                    int inputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "input");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int walletIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
                    int confirmationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmations");
                    int txTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tx_type");
                    int chainIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chain_id");
                    // Presized to the row count, so an empty table gives an empty list rather than
                    // null.
                    ArrayList transactions = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // value and confirmations are stored as text and rebuilt as BigInteger by
                        // the converter. The other columns pass straight into the constructor in
                        // its argument order.
                        transactions.add(new BlockTransaction(cursor.getInt(idCredentialIndex), cursor.getString(blockNumberIndex), cursor.getLong(timeStampIndex), cursor.getString(hashIndex), cursor.getString(fromIndex), cursor.getString(toIndex), BigIntegerConverter.fromStr(cursor.getString(valueIndex)), cursor.getString(contractAddressIndex), cursor.getString(inputIndex), cursor.getString(typeIndex), cursor.getString(walletIdIndex), BigIntegerConverter.fromStr(cursor.getString(confirmationsIndex)), cursor.getInt(txTypeIndex), cursor.getLong(chainIdIndex)));
                    }
                    return transactions;
                } finally {
                    cursor.close();
                }
            }
        };
        // The false flag means no transaction. The Flow is cold, so the query first runs when a
        // collector starts.
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    @Override
    public final Object getTransactions(Long chainId, Continuation getInternalTransactionsCoroutine) {
        // A new query is acquired for each call because EvmInternalTransactionQueryTask releases
        // it in its finally block after one use.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM evm_internal_transactions WHERE (? IS NULL OR chain_id = ?)", 2);
        if (chainId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, chainId.longValue());
        }
        if (chainId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, chainId.longValue());
        }
        // The read runs outside a transaction, and the coroutine resumes with the list the task
        // returns.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new EvmInternalTransactionQueryTask(this, query), getInternalTransactionsCoroutine);
    }
}
