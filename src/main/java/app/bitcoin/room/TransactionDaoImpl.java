/*
 * Room-backed implementation of the transaction DAO over the bitcoin_transactions table. Writes
 * are handed to callables that CoroutinesRoom.execute runs inside a transaction. Observable reads
 * build a bound RoomSQLiteQuery and pass it to a callable that CoroutinesRoom.createFlow re-runs
 * whenever the table changes. Every read path maps rows to Transaction the same way: value, fee
 * and confirmations are parsed from text by BigIntegerConverter, and the nullable raw column is
 * parsed with ModuleHolder.parseRawTx only when present. Each query skips rows whose value column
 * is the text '0'.
 */
package app.bitcoin.room;

import parsing.ModuleHolder;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;


import io.noone.androidwallet.data.database.AppDatabase_Impl;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;


import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.transaction.TransactionType;

import app.wallet.model5.Transaction;

import converters.BigIntegerConverter;

import wallet.dao.InsertAdapter;

public final class TransactionDaoImpl implements TransactionDao {
    public final BigIntegerConverter converters = new BigIntegerConverter();
    public final AppDatabase_Impl __db;
    /**
     * TransactionInsertCallable uses this adapter to write a whole batch inside its own
     * transaction.
     */
    public final InsertAdapter __insertionAdapterOfTransaction_1;

    public TransactionDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.__insertionAdapterOfTransaction_1 = new InsertAdapter(this, appDatabase_Impl, 1);
    }

    @Override
    public Object insertTransactions(List list, Continuation<? super Unit> suspendLambda) {
        // The true flag makes Room run the callable inside a transaction. The returned object is
        // the suspend result, not the callable's Unit.
        return CoroutinesRoom.execute(this.__db, true, new TransactionInsertCallable(this, list), (Continuation) suspendLambda);
    }

    @Override
    public Flow<List<Transaction>> getTransactionsByHash(String str) {
        // Rows for one hash, newest date first. The statement is taken from Room's query pool, and
        // from here on the callable owns it.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM bitcoin_transactions WHERE value != '0' AND transaction_hash = ? ORDER BY date DESC", 1);
        statement.bindString(1, str);
        // The table-name array is what Room watches. A write to bitcoin_transactions re-runs the
        // callable and emits a new list.
        return (Flow) CoroutinesRoom.createFlow(this.__db, false, new String[]{"bitcoin_transactions"}, new TransactionsByHashCallable(statement));
    }

    /**
     * The Flow calls call() again on every invalidation, so the query stays bound and is released
     * only when this callable is finalized.
     */
    public final class TransactionsByHashCallable implements Callable<List<? extends Transaction>> {
        final RoomSQLiteQuery statement;

        public TransactionsByHashCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.statement = roomSQLiteQuery;
        }

        @Override
        public void finalize() {
            this.statement.release();
        }

        @Override
        public List<? extends Transaction> call() {
            AppDatabase_Impl appDatabase_Impl = TransactionDaoImpl.this.__db;
            // The cursor is closed in finally, so each emission frees it even if a column lookup
            // or row mapping throws.
            Cursor cursor = DBUtil.query(appDatabase_Impl, this.statement, false, null);
            try {
                // Column positions are resolved by name once per call, so the mapping does not
                // depend on the column order of SELECT *. A missing column throws
                // IllegalArgumentException.
                int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_hash");
                int credentialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
                int addressTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_type");
                int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_from");
                int toIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_to");
                int feeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fee");
                int rawIndex = CursorUtil.getColumnIndexOrThrow(cursor, "raw");
                int confirmationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmations");
                int txTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tx_type");
                int walletIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
                // The list is presized to the row count. An empty result yields an empty list, not
                // null.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String string = cursor.getString(hashIndex);
                    int i = cursor.getInt(credentialIndex);
                    String string2 = cursor.getString(addressTypeIndex);
                    // raw is the only column tested for NULL. A null raw leaves the
                    // parsed-transaction argument null instead of calling parseRawTx.
                    String raw = cursor.isNull(rawIndex) ? null : cursor.getString(rawIndex);
                    // The three big-integer fields are stored as text and converted back here. The
                    // date is read as a long and tx_type as an int.
                    arrayList.add(new Transaction(string, i, string2, BigIntegerConverter.fromString(cursor.getString(valueIndex)), cursor.getLong(dateIndex), cursor.getString(fromIndex), cursor.getString(toIndex), BigIntegerConverter.fromString(cursor.getString(feeIndex)), raw == null ? null : ModuleHolder.parseRawTx(raw), BigIntegerConverter.fromString(cursor.getString(confirmationsIndex)), cursor.getInt(txTypeIndex), cursor.getString(walletIdIndex)));
                }
                return arrayList;
            } finally {
                cursor.close();
            }
        }
    }

    @Override
    public Pair<List<Transaction>, List<Transaction>> getPairedTransactions(String str) {
        RoomDatabase roomDatabase = this.__db;
        // Both queries run inside one transaction, so the two lists see the same table state even
        // if another write lands between them.
        roomDatabase.beginTransaction();
        try {
            TransactionType.Companion companion = TransactionType.Companion;
            Pair<List<Transaction>, List<Transaction>> pair = new Pair<>(queryTransactions(str, 11), queryTransactions(str, 18));
            roomDatabase.setTransactionSuccessful();
            return pair;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public Object deleteTransactions(List list, String str, int i, Continuation<? super Unit> syncAddressStatusCoroutine) {
        return CoroutinesRoom.execute(this.__db, true, new TransactionDeleteCallable(this, list, str, i), (Continuation) syncAddressStatusCoroutine);
    }

    @Override
    public Flow<List<Transaction>> getTransactionsFiltered(String str, Integer num) {
        // Each filter is bound twice because the SQL uses it twice: once in the IS NULL test and
        // once in the equality. A null argument makes its test true and turns that filter off. For
        // example, str null and num 5 bind NULL, NULL, 5, 5 and return every address type with
        // tx_type 5.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM bitcoin_transactions WHERE value != '0' AND (? IS NULL OR address_type = ?) AND (? IS NULL OR tx_type = ?) ORDER BY date DESC", 4);
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        if (num == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, num.intValue());
        }
        if (num == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, num.intValue());
        }
        return (Flow) CoroutinesRoom.createFlow(this.__db, false, new String[]{"bitcoin_transactions"}, new FilteredTransactionsCallable(statement));
    }

    /**
     * Same mapping and lifecycle as TransactionsByHashCallable, but it reads the filtered query,
     * so each emission respects the bound filters.
     */
    public final class FilteredTransactionsCallable implements Callable<List<? extends Transaction>> {
        final RoomSQLiteQuery statement;

        public FilteredTransactionsCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.statement = roomSQLiteQuery;
        }

        @Override
        public void finalize() {
            this.statement.release();
        }

        @Override
        public List<? extends Transaction> call() {
            AppDatabase_Impl appDatabase_Impl = TransactionDaoImpl.this.__db;
            // Room may run this on any Flow emission thread. The query is reused as bound, never
            // rebuilt, so the filters are fixed for the Flow's lifetime.
            Cursor cursor = DBUtil.query(appDatabase_Impl, this.statement, false, null);
            try {
                int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_hash");
                int credentialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
                int addressTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_type");
                int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_from");
                int toIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_to");
                int feeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fee");
                int rawIndex = CursorUtil.getColumnIndexOrThrow(cursor, "raw");
                int confirmationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmations");
                int txTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tx_type");
                int walletIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String string = cursor.getString(hashIndex);
                    int i = cursor.getInt(credentialIndex);
                    String string2 = cursor.getString(addressTypeIndex);
                    String raw = cursor.isNull(rawIndex) ? null : cursor.getString(rawIndex);
                    arrayList.add(new Transaction(string, i, string2, BigIntegerConverter.fromString(cursor.getString(valueIndex)), cursor.getLong(dateIndex), cursor.getString(fromIndex), cursor.getString(toIndex), BigIntegerConverter.fromString(cursor.getString(feeIndex)), raw == null ? null : ModuleHolder.parseRawTx(raw), BigIntegerConverter.fromString(cursor.getString(confirmationsIndex)), cursor.getInt(txTypeIndex), cursor.getString(walletIdIndex)));
                }
                return arrayList;
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Synchronous form of the filtered query, used by getPairedTransactions. Unlike
     * getTransactionsFiltered, both filters are bound as values, so both always apply, and a null
     * num throws NullPointerException on unboxing.
     */
    public final ArrayList queryTransactions(String str, Integer num) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM bitcoin_transactions WHERE value != '0' AND (? IS NULL OR address_type = ?) AND (? IS NULL OR tx_type = ?) ORDER BY date DESC", 4);
        statement.bindString(1, str);
        statement.bindString(2, str);
        statement.bindLong(3, num.intValue());
        statement.bindLong(4, num.intValue());
        RoomDatabase roomDatabase = this.__db;
        // Room's guard against running this blocking query from a coroutine that holds a
        // suspending transaction; it throws in that case.
        roomDatabase.assertNotSuspendingTransaction();
        // The cursor is not copied here, so rows are read straight from it before the finally
        // block closes it.
        Cursor cursor = DBUtil.query(roomDatabase, statement, false, null);
        try {
            int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_hash");
            int credentialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
            int addressTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_type");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_from");
            int toIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_to");
            int feeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fee");
            int rawIndex = CursorUtil.getColumnIndexOrThrow(cursor, "raw");
            int confirmationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmations");
            int txTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tx_type");
            int walletIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Mapping is identical to the Flow callables, so a schema change must be made in all
            // three loops.
            while (cursor.moveToNext()) {
                String string = cursor.getString(hashIndex);
                int i = cursor.getInt(credentialIndex);
                String string2 = cursor.getString(addressTypeIndex);
                String raw = cursor.isNull(rawIndex) ? null : cursor.getString(rawIndex);
                arrayList.add(new Transaction(string, i, string2, BigIntegerConverter.fromString(cursor.getString(valueIndex)), cursor.getLong(dateIndex), cursor.getString(fromIndex), cursor.getString(toIndex), BigIntegerConverter.fromString(cursor.getString(feeIndex)), raw == null ? null : ModuleHolder.parseRawTx(raw), BigIntegerConverter.fromString(cursor.getString(confirmationsIndex)), cursor.getInt(txTypeIndex), cursor.getString(walletIdIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // The statement is released right after use, because this query runs once instead of
            // being re-run by a Flow.
            statement.release();
        }
    }
}
