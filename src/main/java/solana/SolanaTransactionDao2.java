/*
 * Room-backed store of Solana transactions. Inserts go through an adapter inside a transaction,
 * and deleteStale runs a shared delete statement. replaceTransactions nests both under one outer
 * transaction so they commit or roll back together. observeTransactions returns a Flow that reruns
 * its query and maps each row to a SolanaTransactionEntity.
 */
package solana;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.rxjava3.core.Completable;
import app.database.dao.TransactionDeleteQuery;
import app.database.dao.TransactionInsertAdapter;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class SolanaTransactionDao2 extends BaseTransactionDao {

    public final AppDatabase_Impl database;

    public final TransactionInsertAdapter insertAdapter;

    /**
     * Shared statement: it must be acquired before each use and released after it.
     */
    public final TransactionDeleteQuery deleteAllStatement;

    public final BigIntegerConverter converter = new BigIntegerConverter();

    public SolanaTransactionDao2(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new TransactionInsertAdapter(this, database, 2);
        this.deleteAllStatement = new TransactionDeleteQuery(database, 1);
    }

    @Override
    public final void deleteStale() {
        // Room check that throws when this blocking method is called inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();

        SharedSQLiteStatement sharedStatement = deleteAllStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();

        // Binds the fixed value 11 to the first placeholder.
        statement.bindLong(1, 11);

        // Nested try: the transaction always ends, and the statement is released even if beginning
        // or ending the transaction throws.
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }

    @Override
    public final void replaceTransactions(ArrayList transactions) {
        // Nested begin/end calls in deleteStale and the insert callable join this transaction; on
        // Android an inner one ending unsuccessfully rolls back the whole, so a failed insert also
        // undoes the delete.
        database.beginTransaction();
        try {
            // blockingAwait subscribes on this same thread, keeping the insert inside this
            // thread-bound transaction.
            super.replaceTransactions(transactions);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final Completable insertTransactions(ArrayList transactions) {
        // Deferred: nothing is written until subscription, and each subscription inserts again.
        Callable<Void> callable = new InsertTransactionsCallable2(this, transactions);
        return Completable.fromCallable(callable);
    }

    @Override
    public final Flow<List<SolanaTransactionEntity>> observeTransactions(final int type_filter) {
        // Keeps rows whose stored value text is not '0', plus rows of the requested type, newest
        // first. Example: with type_filter 3, a zero-value row of type 3 is returned, but one of
        // type 1 is not.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM solana_transactions WHERE (value != '0' OR tx_type = ?) ORDER BY date DESC", 1);
        query.bindLong(1, type_filter);

        AppDatabase_Impl appDatabase = database;
        // Changes to this table make the Flow rerun the callable and emit a fresh list.
        String[] tables = {"solana_transactions"};

        Callable<List<SolanaTransactionEntity>> resultSupplier = new Callable<>() {
            @Override
            public List<SolanaTransactionEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(appDatabase, query, false, null);
                try {
                    // Resolved on each run; a missing column throws rather than reading the wrong
                    // field.
                    int columnIndexId = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
                    int columnIndexTransactionHash = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_hash");
                    int columnIndexValue = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int columnIndexDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int columnIndexFrom = CursorUtil.getColumnIndexOrThrow(cursor, "address_from");
                    int columnIndexTo = CursorUtil.getColumnIndexOrThrow(cursor, "address_to");
                    int columnIndexFee = CursorUtil.getColumnIndexOrThrow(cursor, "fee");
                    int columnIndexConfirmations = CursorUtil.getColumnIndexOrThrow(cursor, "confirmations");
                    int columnIndexTxType = CursorUtil.getColumnIndexOrThrow(cursor, "tx_type");
                    int columnIndexNonce = CursorUtil.getColumnIndexOrThrow(cursor, "nonce");
                    int columnIndexWalletId = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
                    List<SolanaTransactionEntity> result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(columnIndexId);
                        String transaction_hash = cursor.getString(columnIndexTransactionHash);
                        String string = cursor.getString(columnIndexValue);
                        // Value, fee and confirmations are stored as text and converted back to
                        // BigInteger.
                        BigInteger value = BigIntegerConverter.toBigInteger(string);
                        long date = cursor.getLong(columnIndexDate);
                        String address_from = cursor.getString(columnIndexFrom);
                        String address_to = cursor.getString(columnIndexTo);
                        BigInteger fee = BigIntegerConverter.toBigInteger(cursor.getString(columnIndexFee));
                        BigInteger confirmations = BigIntegerConverter.toBigInteger(cursor.getString(columnIndexConfirmations));
                        int txType = cursor.getInt(columnIndexTxType);
                        long nonce = cursor.getLong(columnIndexNonce);
                        String wallet_id = cursor.getString(columnIndexWalletId);
                        SolanaTransactionEntity _item = new SolanaTransactionEntity(id, transaction_hash, value, date, address_from, address_to, fee, confirmations, txType, nonce, wallet_id);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    // Closed on every exit, including a failure partway through a row.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The bound query is released only when this callable is collected, so it stays
                // usable across reruns.
                query.release();
            }
        };

        // false: the query does not run inside a transaction.
        return CoroutinesRoom.createFlow(appDatabase, false, tables, resultSupplier);
    }
}
